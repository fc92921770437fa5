/*
 * Dispatches one broadcast according to kind, casting target to the type that kind expects. Kind 0
 * notifies a BroadcastListener without passing the intent. Kind 1 hands non-null intents to an
 * IntentHandler. Kind 2 reacts only to connectivity changes by refreshing a NetworkMonitor. Any
 * other kind reads a battery status intent into the BatteryHealthChecker screen, saves level and
 * voltage to preferences, starts a ProgressTask and restarts the repeating trace task.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BatteryManager;
import android.widget.TextView;

import b1.Logger;
import com.Valrolio.batteryhealthchecker.BatteryHealthChecker;
import com.Valrolio.batteryhealthchecker.R;
import i1.IntentHandler;
import i1.NetworkMonitor;
import app.ads.ProgressTask;
import app.ads.UpdateTimerTask;

/**
 * Shared receiver; {@code kind} selects which target the broadcast is forwarded to,
 * the default kind updating the battery status screen.
 */
public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Only 0, 1 and 2 have their own branches; every other value takes the battery branch.
     */
    public final int kind;
    /**
     * Cast only inside onReceive, so a target that does not match kind fails with
     * ClassCastException when a broadcast arrives, not when the receiver is built.
     */
    public final Object target;

    public ActionReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (kind) {
            case 0:
                ((BroadcastListener) target).onBroadcast();
                return;
            case 1:
                if (intent != null) {
                    ((IntentHandler) target).onBroadcastReceive(intent);
                }
                return;
            case 2:
                // The null checks come before equals, so an intent with no action is dropped
                // without an exception.
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    Logger.get().debug(NetworkMonitor.TAG, "Network broadcast received");
                    NetworkMonitor monitor = (NetworkMonitor) target;
                    // The monitor's state is replaced with a fresh reading it takes itself; other
                    // actions reach the plain return below.
                    monitor.setState(monitor.readState());
                    return;
                }
                return;
            default:
                BatteryHealthChecker app = (BatteryHealthChecker) target;
                // A missing level becomes 0, which matches none of the voltmeter ranges at the
                // end, so the icon is left as it was.
                app.batteryState = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                TextView healthText = BatteryHealthChecker.healthValueText;
                // A missing health extra gives -1, which falls through to the blue "Unspecified"
                // text.
                int intExtra = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
                String s;
                // "Cold" sets no colour, so the text keeps the colour from the previous broadcast.
                if (intExtra == BatteryManager.BATTERY_HEALTH_COLD) {
                    s = "Cold";
                } else if (intExtra == BatteryManager.BATTERY_HEALTH_GOOD) {
                    BatteryHealthChecker.healthValueText.setTextColor(Color.parseColor("#33FF00"));
                    s = "Good";
                } else if (intExtra == BatteryManager.BATTERY_HEALTH_DEAD) {
                    BatteryHealthChecker.healthValueText.setTextColor(Color.parseColor("#FF0000"));
                    s = "Dead";
                } else if (intExtra == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
                    BatteryHealthChecker.healthValueText.setTextColor(Color.parseColor("#FF9900"));
                    s = "Over Voltage";
                } else if (intExtra == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
                    BatteryHealthChecker.healthValueText.setTextColor(Color.parseColor("#FF9900"));
                    s = "Over Heat";
                } else {
                    BatteryHealthChecker.healthValueText.setTextColor(Color.parseColor("#33C6FD"));
                    s = "Unspecified";
                }
                healthText.setText(s);
                // Concatenating with "" turns a missing technology extra into the text "null".
                app.technologyText.setText("" + intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
                TextView textView = app.temperatureText;
                // The extra is in tenths of a degree, so 312 shows as "31.2 °C"; a missing value
                // shows "-0.1 °C".
                textView.setText(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10.0f+" °C");
                TextView textView2 = app.voltageText;
                // A missing voltage shows as "-1 mV".
                textView2.setText(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)+" mV");
                // 0 is unplugged. A source other than none, AC or USB leaves the icon unchanged
                // and sets the text to null.
                int intExtra2 = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                String s2;
                if (intExtra2 == 0) {
                    BatteryHealthChecker.chargeSourceIcon.setImageResource(R.drawable.dischrg);
                    s2 = "-";
                } else if (intExtra2 == BatteryManager.BATTERY_PLUGGED_AC) {
                    BatteryHealthChecker.chargeSourceIcon.setImageResource(R.drawable.sect);
                    s2 = "AC Source";
                } else if (intExtra2 == BatteryManager.BATTERY_PLUGGED_USB) {
                    BatteryHealthChecker.chargeSourceIcon.setImageResource(R.drawable.usb);
                    s2 = "USB";
                } else {
                    s2 = null;
                }

                app.chargeSourceText.setText(s2);
                // The "level" preferences file keeps the level as a plain number string and the
                // voltage with its " mV" suffix, matching the on-screen text.
                SharedPreferences preferences = app.getSharedPreferences("level", Context.MODE_PRIVATE);
                preferences.edit().putString("level",app.batteryState+"" ).putString("voltage",intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)+" mV").apply();
                new ProgressTask(app).execute(new Void[0]);
                // The previous trace task is cancelled, so one task moves the trace at a time.
                if (app.traceTask != null) {
                    app.traceTask.cancel();
                }
                app.traceTask = new UpdateTimerTask(app);
                // The new task first runs after 10 ms and then repeats every 10 ms on the shared
                // timer.
                app.refreshTimer.schedule(app.traceTask, 10L, 10L);
                int i = app.batteryState;
                // Level picks an icon in quarters with inclusive upper bounds, so 25 gives
                // bkvolt25 and 60 gives bkvolt75. Values of 0 or below, or above 100, change
                // nothing.
                if (i > 0 && i <= 25) {
                    BatteryHealthChecker.voltmeterIcon.setImageResource(R.drawable.bkvolt25);
                    return;
                } else if (i > 25 && i <= 50) {
                    BatteryHealthChecker.voltmeterIcon.setImageResource(R.drawable.bkvolt50);
                    return;
                } else if (i > 50 && i <= 75) {
                    BatteryHealthChecker.voltmeterIcon.setImageResource(R.drawable.bkvolt75);
                    return;
                } else if (i > 75 && i <= 100) {
                    BatteryHealthChecker.voltmeterIcon.setImageResource(R.drawable.bkvolt100);
                    return;
                } else {
                    return;
                }
        }
    }
}
