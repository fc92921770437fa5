/*
 * Runs the app as a launch from the home screen would, with a sticky battery broadcast built from
 * system properties, and prints the screen the splash leads to. The splash starts from the
 * package's launcher intent and the clock is moved past its countdown. The activity it started is
 * then built from that intent. Its view tree is printed as id and text, or id and drawable name.
 */
package com.Valrolio.batteryhealthchecker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, on the battery given by -Dlevel, -Dhealth, -Dplugged,
 * -Dtemperature, -Dvoltage and -Dtechnology, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // Sets up the process lifecycle provider before any activity, as Android would at process
        // start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Integer.getInteger reads each system property and falls back to the default when it is
        // unset or not a number.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, Integer.getInteger("level", 80))
                .putExtra(BatteryManager.EXTRA_HEALTH, Integer.getInteger("health", BatteryManager.BATTERY_HEALTH_GOOD))
                .putExtra(BatteryManager.EXTRA_PLUGGED, Integer.getInteger("plugged", 0))
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.getInteger("temperature", 285))
                .putExtra(BatteryManager.EXTRA_VOLTAGE, Integer.getInteger("voltage", 4100))
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, System.getProperty("technology", "Li-ion"));
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        // Six seconds of looper time pass the splash's countdown, so by then it has started the
        // next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class comes from the started intent, so the printout follows whatever screen the
        // splash opens.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        ProgressBar bar = screen.findViewById(R.id.progressBar1);
        // Waits at most five seconds of real time for the animated bar to reach the level, capped
        // at 100 to match the bar's maximum; a level of 0 or below ends the loop at once.
        for (long end = System.currentTimeMillis() + 5000; bar.getProgress() < Math.min(Integer.getInteger("level", 80), 100)
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        System.out.println("bar: " + bar.getProgress() + " / " + bar.getMax());
    }

    private static void print(View view) {
        // View.NO_ID is -1, so views without an id print as "(label)".
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "(label)";
        // A ViewGroup prints only its children; views that are neither text, image nor group print
        // nothing.
        if (view instanceof TextView) {
            System.out.println(name + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            int drawable = ((ImageView) view).getDrawable() == null ? 0 : shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println(name + ": " + (drawable == 0 ? "(none)" : "@drawable/" + view.getResources().getResourceEntryName(drawable)));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
