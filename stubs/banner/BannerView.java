// Stand-in for the ads service's banner view: a load gives it the ad manager that the activity
// pauses, resumes and destroys.
package banner;

import android.content.Context;
import android.widget.FrameLayout;

import admodel.Request;
import client.RemoteAdManager;

public final class BannerView extends FrameLayout {
    public final Delegate delegate = new Delegate();

    public BannerView(Context context) {
        super(context);
    }

    public void loadAd(Request request) {
        this.delegate.adManager = new RemoteAdManager();
    }

    public static final class Delegate {
        public RemoteAdManager adManager;
    }
}
