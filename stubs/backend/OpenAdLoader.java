// Stand-in for the ads service's app-open ad loader: a load answers with an ad on the main thread.
package backend;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import sdk.AdCallback;

public final class OpenAdLoader {
    public final AdCallback callback;

    public OpenAdLoader(Context context, String adUnitId, Object payload, int orientation, AdCallback callback) {
        this.callback = callback;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> this.callback.onAdLoaded(new LoadedAd()));
    }
}
