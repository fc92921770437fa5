/*
 * Checks how a battery broadcast appears on the main screen: health text and colour, charge source
 * text and icon, the voltmeter icon by level, temperature and voltage texts, the values saved to
 * preferences, the animated level bar and the oscilloscope trace.
 */
package com.Valrolio.batteryhealthchecker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BatteryManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryTest {
    /**
     * Temperature 285 and voltage 4100 are fixed, so every check expects "28.5 °C", in tenths of a
     * degree, and "4100 mV".
     */
    private static Intent battery(int level, int health, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_HEALTH, health).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 285).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    /**
     * Names the drawable resource an ImageView was built from, so icons are compared by name.
     */
    private static String icon(ImageView view) {
        return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static String text(BatteryHealthChecker activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theStickyBroadcastFillsTheMainScreen() throws InterruptedException {
        // Sent as sticky before the activity exists, so the activity must read it from the intent
        // its registration returns, not from a later broadcast.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(80, BatteryManager.BATTERY_HEALTH_OVERHEAT, 1));
        BatteryHealthChecker activity = Robolectric.buildActivity(BatteryHealthChecker.class).setup().get();
        // The bar climbs to the level over real time, so the loop sleeps 20 ms and idles the
        // looper, giving up after 250 rounds, about five seconds.
        for (int i = 0; i < 250 && activity.loadingBar.getProgress() < 80; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Over Heat", text(activity, R.id.TextView04));
        assertEquals(Color.parseColor("#FF9900"), BatteryHealthChecker.healthValueText.getCurrentTextColor());
        assertEquals("Li-ion", text(activity, R.id.textView3));
        assertEquals("28.5 °C", text(activity, R.id.TextView06));
        assertEquals("4100 mV", text(activity, R.id.TextView02));
        assertEquals("AC Source", text(activity, R.id.txtvchek));
        // Plugged code 1 gives "AC Source" and the "sect" icon; level 80 lies in 76 to 100, hence
        // "bkvolt100".
        assertEquals("sect", icon(activity.findViewById(R.id.imageView2)));
        assertEquals("bkvolt100", icon(activity.findViewById(R.id.imgvoltmtr)));
        // The level is saved as the string "80" and the voltage with its unit, in preferences
        // named "level".
        SharedPreferences level = activity.getSharedPreferences("level", 0);
        assertEquals("80", level.getString("level", null));
        assertEquals("4100 mV", level.getString("voltage", null));
        assertEquals(80, activity.loadingBar.getProgress());
        assertEquals(100, activity.loadingBar.getMax());
        assertEquals(" 80 %", text(activity, R.id.textView5));
        assertTrue(activity.traceOffset > 0);
        assertEquals(activity.traceOffset, activity.imageLayout.getTranslationX(), 0f);
    }

    @Test
    public void healthChargeSourceAndVoltmeterFollowTheirCodes() {
        BatteryHealthChecker activity = Robolectric.buildActivity(BatteryHealthChecker.class).setup().get();
        // A first broadcast starts the trace task kept here; the last check shows the later
        // broadcasts cancelled it.
        activity.batteryReceiver.onReceive(activity, battery(50, 2, 0));
        TimerTask firstTrace = activity.traceTask;
        // Each row is health code, expected text and expected colour; codes 3 and 5 share one
        // colour, and code 1 has its own.
        Object[][] healths = {{2, "Good", "#33FF00"}, {4, "Dead", "#FF0000"}, {7, "Cold", "#FF0000"}, {3, "Over Heat", "#FF9900"},
            {5, "Over Voltage", "#FF9900"}, {1, "Unspecified", "#33C6FD"}};
        for (Object[] health : healths) {
            activity.batteryReceiver.onReceive(activity, battery(50, (Integer) health[0], 0));
            assertEquals(health[1], text(activity, R.id.TextView04));
            assertEquals(Color.parseColor((String) health[2]), BatteryHealthChecker.healthValueText.getCurrentTextColor());
        }
        Object[][] sources = {{0, "-", "dischrg"}, {1, "AC Source", "sect"}, {2, "USB", "usb"}};
        for (Object[] source : sources) {
            activity.batteryReceiver.onReceive(activity, battery(50, 2, (Integer) source[0]));
            assertEquals(source[1], text(activity, R.id.txtvchek));
            assertEquals(source[2], icon(activity.findViewById(R.id.imageView2)));
        }
        // Levels 1 to 25, 26 to 50, 51 to 75 and 76 to 100 pick the four icons; 0 and 101 leave
        // the icon as it was, which the last row shows by keeping "bkvolt25" after level 10.
        Object[][] levels = {{1, "bkvolt25"}, {25, "bkvolt25"}, {26, "bkvolt50"}, {50, "bkvolt50"}, {51, "bkvolt75"},
            {75, "bkvolt75"}, {76, "bkvolt100"}, {0, "bkvolt100"}, {100, "bkvolt100"}, {101, "bkvolt100"}, {10, "bkvolt25"}, {101, "bkvolt25"}};
        for (Object[] level : levels) {
            activity.batteryReceiver.onReceive(activity, battery((Integer) level[0], 2, 0));
            assertEquals("level " + level[0], level[1], icon(activity.findViewById(R.id.imgvoltmtr)));
        }
        // cancel() returns false for a task already cancelled, so false here means a later
        // broadcast cancelled it.
        assertFalse("a later broadcast cancels the earlier trace task", firstTrace.cancel());
    }
}
