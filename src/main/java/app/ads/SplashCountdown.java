/*
 * Moves the splash screen's progress bar forward once per second and, when the time runs out,
 * hands control to the app open ad. If the application is a BatCle, its adManager shows the ad
 * with a CompletionCallback built from this timer. Otherwise the timer logs an error and starts
 * BatteryHealthChecker directly.
 */
package app.ads;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.Valrolio.batteryhealthchecker.BatCle;
import com.Valrolio.batteryhealthchecker.BatteryHealthChecker;
import com.Valrolio.batteryhealthchecker.Splash;

import flow.CompletionCallback;

public final class SplashCountdown extends CountDownTimer {
   public final Splash splash;

   public SplashCountdown(Splash splash, long millisInFuture) {
      // Ticks every 1000 ms, and each tick raises the splash's progress by one.
      super(millisInFuture, 1000L);
      this.splash = splash;
   }

   @Override
   public final void onFinish() {
      Splash splash = this.splash;
      Application application = splash.getApplication();
      if (application instanceof BatCle) {
         ((BatCle)application).adManager.showAd(splash, new CompletionCallback(15, this));
      } else {
         Log.e("Splash", "Failed to cast application to MyApplication.");
         Intent intent = new Intent(splash, BatteryHealthChecker.class);
         splash.startActivity(intent);
      }

   }

   @Override
   public final void onTick(long millisUntilFinished) {
      Splash splash = this.splash;
      int progress = splash.progress + 1;
      splash.progress = progress;
      splash.loadingBar.setProgress(progress);
   }
}
