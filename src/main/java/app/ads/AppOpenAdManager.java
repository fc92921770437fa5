/*
 * Keeps one app open ad and the flags that guard loading and showing it. loadAd starts a load only
 * when none is running and no fresh ad is held, and AdLoadCallback later fills ad and loadTime.
 * showAd hands the held ad to its service together with a FullScreenCallback. When the ad closes
 * or fails, that callback clears ad and isShowing and starts the next load. The public fields are
 * shared with both callbacks, which write them directly.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Date;

import admodel.Request;
import backend.AdExecutors;
import backend.AdLog;
import backend.AdService;
import backend.CallbackHolder;
import backend.Flags;
import backend.LoadedAd;
import backend.OpenAdLoader;
import backend.Parcels;
import backend.Switches;
import flow.CompletionCallback;
import requests.RequestBuilder;
import runtime.ClientConfig;
import sdk.Checks;
import tasks.LoadTask;
import wrapper.WrappedObject;

public final class AppOpenAdManager {
   public LoadedAd ad = null;
   public boolean isLoading = false;
   public boolean isShowing = false;
   public long loadTime = 0L;

   // A loaded ad counts as available for four hours.
   public final boolean isAdAvailable() {
      // Example: an ad loaded at time T is available up to T + 14,399,999 ms, and at T +
      // 14,400,000 ms the difference is no longer below the limit.
      return this.ad != null && (new Date()).getTime() - this.loadTime < 14400000L;
   }

   public final void loadAd(Context context) {
      if (!this.isLoading && !this.isAdAvailable()) {
         // Set before any other work, so a second call made while this load runs returns at once;
         // AdLoadCallback clears it on success or failure.
         this.isLoading = true;
         RequestBuilder builder = new RequestBuilder(17);
         Request request = new Request(builder);
         AdLoadCallback loadCallback = new AdLoadCallback(this);
         if (context == null) {
            throw new NullPointerException("Context cannot be null.");
         }
         Checks.verify();
         Flags.initialize(context);
         // The load runs as a LoadTask on the background executor only when both the switch and
         // the client flag read true; otherwise an OpenAdLoader with the argument 1 and the same
         // callback is built and its load started from here.
         if ((Boolean)Switches.backgroundLoad.value() && (Boolean)ClientConfig.instance.flagReader.read(Flags.backgroundLoadFlag)) {
            AdExecutors.background.execute(new LoadTask(context, request, loadCallback));
         } else {
            (new OpenAdLoader(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request.payload, 1, loadCallback)).load();
         }
      }

   }

   public final void showAd(Activity activity, CompletionCallback listener) {
      // Unless the show transaction throws, the listener is not called here; the FullScreenCallback
      // of the showing ad calls it when that ad closes or fails.
      if (this.isShowing) {
         Log.d("AppOpenAdManager", "The app open ad is already showing.");
      } else if (!this.isAdAvailable()) {
         Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
         // The caller is released at once even though no ad was shown, and a fresh load is
         // requested for next time.
         listener.onComplete();
         this.loadAd(activity);
      } else {
         Log.d("AppOpenAdManager", "Will show ad.");
         LoadedAd loaded = this.ad;
         FullScreenCallback fullScreenCallback = new FullScreenCallback(activity, this, listener);
         loaded.callbackHolder.callback = fullScreenCallback;
         // Set before the remote call; a RemoteException clears it and completes the listener.
         this.isShowing = true;

         try {
            AdService service = loaded.service;
            WrappedObject wrapped = new WrappedObject(activity);
            CallbackHolder holder = loaded.callbackHolder;
            Parcel parcel = service.obtainParcel();
            Parcels.writeInterface(parcel, wrapped);
            Parcels.writeInterface(parcel, holder);
            // The activity and the callback holder are written into the parcel as interfaces and
            // sent with transaction code 4; by this point the holder already carries
            // fullScreenCallback.
            service.transact(parcel, 4);
         } catch (RemoteException e) {
            AdLog.logRemoteException(e);
            this.isShowing = false;
            listener.onComplete();
         }

      }
   }
}
