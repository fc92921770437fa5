/*
 * Runs on a Timer's thread and only posts a b_2 built from this task to the activity's
 * mainHandler, so that work runs on the handler's thread.
 */
package app.ads;

import androidx.activity.b_2;

import com.Valrolio.batteryhealthchecker.BatteryHealthChecker;

import java.util.TimerTask;

public final class UpdateTimerTask extends TimerTask {
   public final BatteryHealthChecker activity;

   public UpdateTimerTask(BatteryHealthChecker activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.mainHandler.post(new b_2(13, this));
   }
}
