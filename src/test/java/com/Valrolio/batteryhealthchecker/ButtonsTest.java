/*
 * Checks the main screen's buttons and their effects. The battery usage row starts the system
 * power usage screen, or is disabled when nothing handles that screen. The settings dialog holds
 * the version text and link buttons, and the pro link falls back to the store page. Back leaves
 * the activity running, and the banner follows the activity's lifecycle. Touchable views swap
 * their background on press and on release.
 */
package com.Valrolio.batteryhealthchecker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {
    /**
     * Registers a made-up activity for the intent so the package manager resolves it; without
     * this, nothing handles the intent.
     */
    private static void handles(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.handler";
        info.activityInfo.name = "Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Sends one touch event with the given action and returns the background drawable's name
     * afterwards: the pressed drawable has a "k" suffix, and the released one has none.
     */
    private static String touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        return view.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId());
    }

    private static Dialog openSettings(BatteryHealthChecker activity) {
        View settings = activity.findViewById(R.id.layset);
        assertEquals("setk", touch(settings, MotionEvent.ACTION_DOWN));
        assertEquals("set", touch(settings, MotionEvent.ACTION_UP));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void batteryUsageOpensThePowerUsageScreen() {
        Intent usage = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        handles(usage);
        BatteryHealthChecker activity = Robolectric.buildActivity(BatteryHealthChecker.class).setup().get();
        View row = activity.findViewById(R.id.busage);
        assertTrue(row.isEnabled());
        row.performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutAPowerUsageScreenTheRowIsDisabled() {
        BatteryHealthChecker activity = Robolectric.buildActivity(BatteryHealthChecker.class).setup().get();
        // Nothing handles the power usage intent here, so setup shows the "snotsup" toast and
        // disables the row.
        assertEquals(activity.getString(R.string.snotsup), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.busage).isEnabled());
    }

    @Test
    public void settingsOpensTheDialogWhoseButtonsOpenTheLinks() {
        BatteryHealthChecker activity = Robolectric.buildActivity(BatteryHealthChecker.class).setup().get();
        Dialog dialog = openSettings(activity);
        assertTrue(dialog.isShowing());
        TextView version = dialog.findViewById(R.id.txtvers);
        assertEquals("V 1.0", version.getText().toString());
        version.performClick();
        assertEquals("AS OK", ShadowToast.getTextOfLatestToast());

        // Each row is view id, background name, and the link that a release must open with
        // ACTION_VIEW; the pro version uses a market: link.
        Object[][] buttons = {{R.id.layabads, "ads", "market://details?id=com.Valrolio.batteryhealthcheckerpro"},
            {R.id.laytubei, "tubei", activity.getString(R.string.stubi)}, {R.id.layface, "face", activity.getString(R.string.kidsurl)},
            {R.id.laytwit, "twit", activity.getString(R.string.strtwit)}};
        for (Object[] button : buttons) {
            View view = dialog.findViewById((Integer) button[0]);
            assertEquals(button[1] + "k", touch(view, MotionEvent.ACTION_DOWN));
            assertEquals(button[1], touch(view, MotionEvent.ACTION_UP));
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(button[2], opened.getDataString());
        }
    }

    @Test
    public void withoutAStoreAppTheProVersionOpensTheStoresWebPage() {
        String page = "https://play.google.com/store/apps/details?id=com.Valrolio.batteryhealthcheckerpro";
        handles(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
        // checkActivities(true) makes startActivity throw for intents nothing resolves, so the
        // market: link fails and the app must fall back to the https store page registered above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        BatteryHealthChecker activity = Robolectric.buildActivity(BatteryHealthChecker.class).setup().get();
        View pro = openSettings(activity).findViewById(R.id.layabads);
        // Only a release is sent; no press is needed to open the link.
        touch(pro, MotionEvent.ACTION_UP);
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backKeepsTheActivityAndTheBannerFollowsItsLifecycle() {
        ActivityController<BatteryHealthChecker> controller = Robolectric.buildActivity(BatteryHealthChecker.class).setup();
        BatteryHealthChecker activity = controller.get();
        // Unlike a plain Activity, whose back key finishes it, this one keeps running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Idling runs the posted banner work, which adds the banner as the container's first
        // child.
        shadowOf(getMainLooper()).idle();
        assertSame(activity.adService, activity.adContainer.getChildAt(0));
        controller.pause().resume().pause().stop().destroy();
        // The banner records pause, resume and destroy but no stop, so the activity's stop is not
        // passed on.
        assertEquals(Arrays.asList("pause", "resume", "pause", "destroy"), activity.adService.delegate.adManager.events);
    }
}
