// Stand-in for the ads service's callbacks: of an ad's load and of its full-screen show.
package sdk;

import admodel.LoadError;

import androidx.activity.result.d_2;

public abstract class AdCallback {
    public AdCallback() {
    }

    public AdCallback(int kind) {
    }

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadError error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(d_2 error) {
    }
}
