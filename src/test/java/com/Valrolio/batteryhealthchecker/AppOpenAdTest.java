/*
 * Checks the app-open ad manager: loading at process start, showing on return to the foreground,
 * the four-hour freshness limit, one load at a time, and what happens when a load or a show fails.
 * Shown and loaded ads are counted from the log lines the manager writes under its tag.
 */
package com.Valrolio.batteryhealthchecker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.activity.result.d_2;

import admodel.LoadError;

import app.ads.AdLoadCallback;
import app.ads.AppOpenAdManager;
import app.ads.FullScreenCallback;

import backend.LoadedAd;

import flow.CompletionCallback;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    /**
     * Resets the shared process lifecycle around each test, so foreground events from one test
     * cannot leak into the next.
     */
    @Rule
    public final ProcessLifecycle process = new ProcessLifecycle();

    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    /**
     * Counts the manager's "onAdShowedFullScreenContent." lines; the check after the return to the
     * foreground expects exactly one.
     */
    private static long shownAds() {
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream().filter(log -> log.msg.equals("onAdShowedFullScreenContent.")).count();
    }

    @Test
    public void processStartLoadsAndReturnToTheForegroundShowsThenReloads() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        BatCle app = (BatCle) controller.get().getApplication();
        // Idling lets the load begun at app start finish, so an ad is held while none has been
        // shown yet.
        shadowOf(getMainLooper()).idle();
        LoadedAd first = app.adManager.ad;
        assertNotNull(first);
        assertEquals(0, shownAds());

        controller.pause().stop();
        // The wait between stop and start lets the process lifecycle settle as stopped, so the
        // next start counts as a return to the foreground.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start();
        // isShowing is already true right after start, before the looper runs; idling then
        // finishes the show, clears the flag and loads a fresh ad.
        assertTrue(app.adManager.isShowing);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, shownAds());
        assertFalse(app.adManager.isShowing);
        assertNotNull(app.adManager.ad);
        assertNotSame(first, app.adManager.ad);
    }

    @Test
    public void anAdIsHeldForFourHoursAndLoadedOnlyOnce() {
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.loadAd(activity);
        manager.loadAd(activity);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenAdManager").stream().filter(log -> log.msg.equals("onAdLoaded.")).count());
        LoadedAd ad = manager.ad;

        // 14,399,000 ms is one second under four hours (14,400,000 ms), so the ad is still fresh
        // and loadAd starts nothing.
        manager.loadTime = System.currentTimeMillis() - 14_399_000L;
        manager.loadAd(activity);
        assertFalse(manager.isLoading);
        manager.loadTime = System.currentTimeMillis() - 14_400_000L;
        assertFalse(manager.isAdAvailable());
        manager.loadAd(activity);
        assertTrue(manager.isLoading);
        shadowOf(getMainLooper()).idle();
        assertNotSame(ad, manager.ad);
    }

    @Test
    public void aFailedLoadAllowsTheNextOne() {
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.loadAd(activity);
        // Calling the load callback's failure by hand must clear isLoading, or the next loadAd
        // would be skipped as if a load were still running.
        new AdLoadCallback(manager).onAdFailedToLoad(new LoadError("No fill."));
        assertFalse(manager.isLoading);
        manager.loadAd(activity);
        assertTrue(manager.isLoading);
        // A null context throws NullPointerException.
        assertThrows("Context cannot be null.", NullPointerException.class, () -> new AppOpenAdManager().loadAd(null));
    }

    @Test
    public void withoutAnAdOrAfterAFailedShowTheListenerCompletesAndALoadStarts() {
        Splash splash = Robolectric.buildActivity(Splash.class).get();
        AppOpenAdManager manager = new AppOpenAdManager();
        // With no ad loaded, showAd calls the listener at once, which opens the main screen, and
        // starts a load.
        CompletionCallback opensMainScreen = new CompletionCallback(15, new app.ads.SplashCountdown(splash, 5000L));
        manager.showAd(splash, opensMainScreen);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(manager.isLoading);
        shadowOf(getMainLooper()).idle();

        // isShowing is set by hand because the failure is driven straight on FullScreenCallback
        // without a real show; the callback must drop the ad, clear the flag, complete and reload.
        manager.isShowing = true;
        new FullScreenCallback(splash, manager, opensMainScreen).onAdFailedToShowFullScreenContent(new d_2("Internal error."));
        assertNull(manager.ad);
        assertFalse(manager.isShowing);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(manager.isLoading);
    }
}
