/*
 * Robolectric tests of the splash screen's start-up, advancing the main looper in fixed steps:
 * with BatCle as the application, the splash shows the loaded ad before opening
 * BatteryHealthChecker; with a plain Application, it opens BatteryHealthChecker with no ad.
 */
package com.Valrolio.batteryhealthchecker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import backend.LoadedAd;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final ProcessLifecycle process = new ProcessLifecycle();

    @Test
    public void splashShowsTheReadyAdThenOpensTheMainScreen() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // After 2.5 s of looper time the loading bar is expected at 3, and at 4.5 s no screen has
        // started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(3, splash.loadingBar.getProgress());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The ad is read from the application's ad manager before it is shown, so that the same
        // instance's service.shown can be checked afterwards.
        LoadedAd ad = ((BatCle) splash.getApplication()).adManager.ad;

        // One more second, 5.5 s in all, must both show the ad and start the main screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ad.service.shown);
        assertEquals(BatteryHealthChecker.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = Application.class)
    public void withoutTheAppsApplicationTheMainScreenOpensDirectly() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(BatteryHealthChecker.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
