/*
 * Receives the events of an app open ad shown by AppOpenAdManager.showAd. Dismissal and a failure
 * to show follow the same steps. The manager's ad and isShowing are cleared, the caller's
 * CompletionCallback runs, and a new load starts with the stored activity as context. A successful
 * show is only logged.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.d_2;

import flow.CompletionCallback;
import sdk.AdCallback;

public final class FullScreenCallback extends AdCallback {
   public final CompletionCallback callback;
   public final Activity activity;
   public final AppOpenAdManager manager;

   public FullScreenCallback(Activity activity, AppOpenAdManager manager, CompletionCallback callback) {
      super(0);
      this.manager = manager;
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      AppOpenAdManager manager = this.manager;
      // The ad is dropped before loadAd runs, so isAdAvailable returns false and the new load is
      // not skipped.
      manager.ad = null;
      manager.isShowing = false;
      Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
      this.callback.onComplete();
      manager.loadAd(this.activity);
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(d_2 error) {
      AppOpenAdManager manager = this.manager;
      manager.ad = null;
      manager.isShowing = false;
      StringBuilder message = new StringBuilder();
      message.append("onAdFailedToShowFullScreenContent: ");
      message.append(error.c);
      Log.d("AppOpenAdManager", message.toString());
      this.callback.onComplete();
      manager.loadAd(this.activity);
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
   }
}
