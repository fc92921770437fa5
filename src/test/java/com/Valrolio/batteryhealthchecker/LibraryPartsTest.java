/*
 * Exercises smaller parts on a plain activity: ActionReceiver's three kinds, a touch listener that
 * runs a popup's action after a held press, MaterialRadioButton's tint, and a view model that
 * closes what it holds. Each test drives the part directly and counts effects through one-element
 * arrays captured by lambdas.
 */
package com.Valrolio.batteryhealthchecker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.a2_2;

import app.ads.ButtonTouchListener;
import app.battery.ActionReceiver;
import app.state.ClosableViewModel;

import i1.NetworkMonitor;

import java.io.Closeable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.radio.MaterialRadioButton;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void receiverKindsHandTheBroadcastOn() {
        int[] broadcasts = {0};
        // Kind 0 calls the BroadcastListener once per broadcast, whatever the action.
        new ActionReceiver(0, (app.battery.BroadcastListener) () -> broadcasts[0]++).onReceive(activity, new Intent("any"));
        assertEquals(1, broadcasts[0]);

        List<Intent> received = new ArrayList<>();
        ActionReceiver handler = new ActionReceiver(1, (i1.IntentHandler) received::add);
        // Kind 1 drops a null intent and hands any other to the IntentHandler, so only one of the
        // two calls arrives.
        handler.onReceive(activity, null);
        handler.onReceive(activity, new Intent("any"));
        assertEquals(1, received.size());

        NetworkMonitor monitor = new NetworkMonitor(activity);
        ActionReceiver network = new ActionReceiver(2, monitor);
        // Kind 2 rechecks the connection only on a connectivity action: after the active network
        // is cleared, a null intent and a screen-on action leave connected true, and only the next
        // connectivity action makes it false.
        network.onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(monitor.connected);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        network.onReceive(activity, null);
        network.onReceive(activity, new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(monitor.connected);
        network.onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse(monitor.connected);
    }

    @Test
    public void aPressInsideTheShowingPopupRunsItsActionAfter250MsUnlessReleased() {
        int[] runs = {0};
        PopupWindow window = new PopupWindow(new View(activity), 100, 100);
        a2_2 popup = new a2_2(window, () -> runs[0]++);
        ButtonTouchListener listener = new ButtonTouchListener(5, popup);
        View view = new View(activity);

        // While the popup is not showing, the press returns false and nothing runs.
        assertFalse(listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        // x = 150 lies outside the popup's 100-pixel width, so this press schedules nothing.
        listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 10, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, runs[0]);

        listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The action runs 250 ms after the press: nothing at 249 ms, one run at 250.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(249));
        assertEquals(0, runs[0]);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, runs[0]);

        listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A release before 250 ms cancels the pending run and returns false.
        assertFalse(listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0)));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, runs[0]);
    }

    /**
     * Makes the button the activity's content and idles the looper, so it is attached before any
     * check.
     */
    private MaterialRadioButton attached(Robolectric.AttributeSetBuilder attributes) {
        MaterialRadioButton button = new MaterialRadioButton(activity, attributes.build());
        activity.setContentView(button);
        shadowOf(getMainLooper()).idle();
        return button;
    }

    @Test
    public void materialRadioButtonKeepsItsTintOrTakesTheThemesColours() {
        // An explicit buttonTint wins even with useMaterialThemeColors set.
        MaterialRadioButton tinted = attached(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").addAttribute(R.attr.buttonTint, "#FF00FF00"));
        assertEquals(Color.GREEN, tinted.getButtonTintList().getDefaultColor());

        MaterialRadioButton themed = attached(Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true"));
        // Reads the tint list's colour for each state set in tintStates, in order, with 0 for any
        // state the list does not cover.
        int[] colours = new int[MaterialRadioButton.tintStates.length];
        for (int i = 0; i < colours.length; i++) {
            colours[i] = themed.getButtonTintList().getColorForState(MaterialRadioButton.tintStates[i], 0);
        }
        assertArrayEquals(new int[]{0xFF1E88E5, 0xFF757575, 0xFF9E9E9E, 0xFF9E9E9E}, colours);
        // Turning theme colours off leaves no tint list at all, rather than restoring a colour.
        themed.setUseMaterialThemeColors(false);
        assertNull(themed.getButtonTintList());
    }

    @Test
    public void clearingTheViewModelClosesEachItem() {
        int[] closed = {0};
        ClosableViewModel model = new ClosableViewModel();
        // Fills the backing array by hand and sets size to 2; a() closes each held item, clears
        // the slots and resets size to 0.
        model.closeables.values[0] = (Closeable) () -> closed[0]++;
        model.closeables.values[1] = (Closeable) () -> closed[0]++;
        model.closeables.size = 2;
        model.a();
        assertEquals(2, closed[0]);
        assertEquals(0, model.closeables.size);
        assertNull(model.closeables.values[0]);
    }
}
