/*
 * Handles clicks for the BatteryHealthChecker screen by mode. Mode 0 opens the activity's
 * batteryUsageIntent, and every other mode, such as the 1 used for the settings dialog's version
 * label, shows a short "AS OK" toast.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import com.Valrolio.batteryhealthchecker.BatteryHealthChecker;

public final class MenuClickListener implements View.OnClickListener {
   public final BatteryHealthChecker activity;
   public final int mode;

   public MenuClickListener(BatteryHealthChecker activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      BatteryHealthChecker checker = this.activity;
      switch(mode) {
      case 0:
         checker.startActivity(checker.batteryUsageIntent);
         break;
      default:
         Toast.makeText(checker.activity, "AS OK", Toast.LENGTH_SHORT).show();
         break;
      }

   }
}
