/*
 * Checks the consent flow on a set-up main screen. After the consent update, the form's page is
 * loaded into a web view and shown in a dialog once the page has finished. On the accept link the
 * status is saved and a new form is loaded but not shown. A second show, closing on destroy, the
 * load timeout and a missing form config are covered too.
 */
package com.Valrolio.batteryhealthchecker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebViewClient;

import app.ads.ConsentFormListener;

import consent.ConsentComponent;
import consent.ConsentFormImpl;
import consent.FormManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import tasks.ConsentUpdateTask;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh activity and its own form
     * manager.
     */
    private final ActivityController<BatteryHealthChecker> controller = Robolectric.buildActivity(BatteryHealthChecker.class).setup();
    private final BatteryHealthChecker activity = controller.get();
    private final FormManager forms = ConsentComponent.get(activity).formManager;

    private int status() {
        // 0 is returned when no status has been saved yet.
        return activity.consentInfo.store.preferences.getInt("consent_status", 0);
    }

    // Plays the web view's part: the form's page has finished loading.
    private ConsentFormImpl pageFinished() {
        ConsentFormImpl form = forms.loading;
        shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, form.config.baseUrl);
        return form;
    }

    private static boolean logged(String message) {
        // Matches a log message whole, or as the tail after ": ", because some messages are logged
        // behind a prefix.
        return ShadowLog.getLogs().stream().anyMatch(log -> message.equals(log.msg) || log.msg.endsWith(": " + message));
    }

    @Test
    public void theRequiredFormShowsOnceAndLoadsAgainAfterTheChoice() {
        shadowOf(getMainLooper()).idle();
        assertEquals(2, status());
        assertEquals(ConsentUpdateTask.FORM, shadowOf(forms.loading.webView).getLastLoadDataWithBaseURL().data);
        ConsentFormImpl form = pageFinished();
        Dialog dialog = form.dialog;
        assertTrue(dialog.isShowing());
        assertSame(dialog.getWindow().getDecorView(), form.webView.getRootView());

        WebViewClient page = shadowOf(form.webView).getWebViewClient();
        // Returning true keeps the web view from loading the link itself; the form instead saves
        // status 3, dismisses its dialog and starts loading another form.
        assertTrue(page.shouldOverrideUrlLoading(form.webView, "consent:accept"));
        assertEquals(3, status());
        assertFalse(dialog.isShowing());
        assertNotSame(form, forms.loading);
        ConsentFormImpl again = pageFinished();
        assertFalse(again.shown.get());
        assertNull(again.dialog);
        // The finished page leaves the timeout nothing to report, so eleven seconds pass without
        // the timeout message.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(logged("Web view timed out."));
    }

    @Test
    public void aSecondShowIsReportedAndTheEndOfTheActivityClosesTheForm() {
        shadowOf(getMainLooper()).idle();
        ConsentFormImpl form = pageFinished();
        // Handing the already shown form to the loaded listener again attempts a second show,
        // which is logged rather than thrown, and another load starts.
        new ConsentFormListener(activity).onConsentFormLoaded(form);
        assertTrue(logged("ConsentForm#show can only be invoked once."));
        assertNotSame(form, forms.loading);
        controller.pause().stop().destroy();
        assertFalse(form.dialog != null && form.dialog.isShowing());
    }

    @Test
    public void noFormAndALoadThatTimesOutAreReported() {
        shadowOf(getMainLooper()).idle();
        // No page finishes here, so after eleven seconds the posted timeout fails the load.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(logged("Web view timed out."));
        // With the config cleared there is nothing to build a form from, so loadForm reports an
        // error instead.
        forms.configRef.set(null);
        activity.loadForm();
        assertTrue(logged("No available form can be built."));
    }
}
