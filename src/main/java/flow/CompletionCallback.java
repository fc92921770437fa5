/*
 * Says what happens once the app-open ad is finished with, picked by kind: kind 15 starts the main
 * screen from the splash held by a SplashCountdown, and every other kind does nothing.
 */
package flow;

import android.content.Intent;

import app.ads.SplashCountdown;

import com.Valrolio.batteryhealthchecker.BatteryHealthChecker;
import com.Valrolio.batteryhealthchecker.Splash;

/**
 * Runs once the app-open ad is done with (shown and closed, failed, or not ready); kind picks what
 * follows.
 */
public final class CompletionCallback {
   public final int kind;
   /**
    * A SplashCountdown for kind 15; other kinds never read it.
    */
   public final Object target;

   public CompletionCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public final void onComplete() {
      switch (this.kind) {
         case 15:
            // After the splash's ad: open the main screen, as the countdown does without an ad.
            Splash splash = ((SplashCountdown)this.target).splash;
            splash.startActivity(new Intent(splash, BatteryHealthChecker.class));
            break;
         default:
            // Kind 14, the ad on return to the foreground: the user is back where they were.
            break;
      }
   }
}
