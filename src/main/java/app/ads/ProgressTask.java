/*
 * Animates the activity's loadingBar and titleText up to the batteryState value. onPreExecute
 * resets the bar to 0 of 100 on the UI thread. doInBackground publishes an increment of 1 per step
 * with a 10 ms pause, and onProgressUpdate adds it to the bar and shows the bar's progress as a
 * percentage.
 */
package app.ads;

import android.os.AsyncTask;
import android.widget.TextView;

import com.Valrolio.batteryhealthchecker.BatteryHealthChecker;

public final class ProgressTask extends AsyncTask {
   public final BatteryHealthChecker activity;

   public ProgressTask(BatteryHealthChecker activity) {
      this.activity = activity;
   }

   // Advances the bar one step every 10 ms, once per point of the battery state.
   @Override
   public final Object doInBackground(Object[] params) {
      // Example: a batteryState of 87 gives 87 steps, about 0.87 s in all, ending at " 87 %"; zero
      // or less publishes nothing, and values above 100 keep publishing while the bar stays at its
      // max.
      for(int step = 0; step < this.activity.batteryState; ++step) {
         Integer[] increment = new Integer[1];
         increment[0] = 1;
         this.publishProgress(increment);
         try {
            Thread.sleep(10L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }

      return null;
   }

   @Override
   public final void onPreExecute() {
      BatteryHealthChecker checker = this.activity;
      checker.loadingBar.setMax(100);
      checker.loadingBar.setProgress(0);
   }

   @Override
   public final void onProgressUpdate(Object[] params) {
      Integer[] values = (Integer[])params;
      BatteryHealthChecker checker = this.activity;
      checker.loadingBar.incrementProgressBy(values[0]);
      TextView title = checker.titleText;
      StringBuilder text = new StringBuilder();
      text.append(" ");
      text.append(checker.loadingBar.getProgress());
      text.append(" %");
      title.setText(text.toString());
   }
}
