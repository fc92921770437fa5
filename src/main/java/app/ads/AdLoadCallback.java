/*
 * Reports how an app open ad load ended back to the AppOpenAdManager it was given. A failure only
 * clears isLoading and logs the message. A success stores the ad, clears isLoading and stamps
 * loadTime, which isAdAvailable uses to age the ad.
 */
package app.ads;

import android.util.Log;

import java.util.Date;

import admodel.LoadError;
import backend.LoadedAd;
import sdk.AdCallback;

public final class AdLoadCallback extends AdCallback {
   public final AppOpenAdManager manager;

   public AdLoadCallback(AppOpenAdManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onAdFailedToLoad(LoadError error) {
      // Clearing isLoading lets the next loadAd call try again, while ad and loadTime keep their
      // previous values.
      this.manager.isLoading = false;
      StringBuilder message = new StringBuilder();
      message.append("onAdFailedToLoad: ");
      message.append(error.message);
      Log.d("AppOpenAdManager", message.toString());
   }

   @Override
   public final void onAdLoaded(Object loaded) {
      LoadedAd ad = (LoadedAd)loaded;
      AppOpenAdManager manager = this.manager;
      manager.ad = ad;
      manager.isLoading = false;
      manager.loadTime = (new Date()).getTime();
      Log.d("AppOpenAdManager", "onAdLoaded.");
   }
}
