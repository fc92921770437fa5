/*
 * Runs one of three posted jobs chosen by kind, each on a target of a different type. Kind 12
 * builds the banner for a BatteryHealthChecker. Kind 13 moves the oscilloscope trace of an
 * UpdateTimerTask's activity. Any other kind ends a ConsentFormImpl's pending load with a timeout
 * error.
 */
package androidx.activity;

import app.ads.UpdateTimerTask;

import banner.BannerView;

import admodel.Request;

import com.Valrolio.batteryhealthchecker.BatteryHealthChecker;

import consent.ConsentFormImpl;
import consent.LoadCallbacks;

import requests.RequestBuilder;

import sdk.ConsentError;

/**
 * Posted work; kind picks the job and target is cast to the type that kind expects.
 */
public final class b_2 implements Runnable {
   public final int kind;
   /**
    * Must match kind, because run casts it without a check; a mismatch throws ClassCastException.
    */
   public final Object target;

   public b_2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 12: {
            // The banner: created, kept for the activity's pause, resume and destroy, shown and loaded.
            BatteryHealthChecker activity = (BatteryHealthChecker)this.target;
            BannerView banner = new BannerView(activity);
            activity.adService = banner;
            activity.adContainer.addView(banner);
            banner.loadAd(new Request(new RequestBuilder(12)));
            break;
         }
         case 13: {
            // The oscilloscope trace moves one step across its frame, and starts over past the end.
            BatteryHealthChecker activity = ((UpdateTimerTask)this.target).activity;
            // Example: with a frame 300 wide, an offset of 300 becomes 301, which is past the
            // width, so it wraps to 0.
            int offset = activity.traceOffset + 1;
            if (offset > activity.oscilLayout.getWidth()) {
               offset = 0;
            }
            activity.traceOffset = offset;
            activity.imageLayout.setTranslationX(offset);
            break;
         }
         default: {
            // Kind 17: a consent form whose page has not finished loading by now fails with a timeout.
            LoadCallbacks callbacks = ((ConsentFormImpl)this.target).callbacks.getAndSet(null);
            // getAndSet(null) hands the callbacks to one caller only, so when they were already
            // taken the timeout reports nothing.
            if (callbacks != null) {
               callbacks.failure.onFailure(new ConsentError("Web view timed out.", 4));
            }
            break;
         }
      }
   }
}
