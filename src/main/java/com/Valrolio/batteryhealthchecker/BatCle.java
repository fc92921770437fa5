/*
 * Application subclass that registers itself for activity lifecycle callbacks and hands itself to
 * a0_2.l.i.a, and is also a d_2 observer. onActivityStarted records the activity that most
 * recently started, except while the ad manager reports an ad is showing. c() then shows an ad
 * from adManager on that recorded activity. adManager is created last in onCreate, and every other
 * member reads it or currentActivity.
 */
package com.Valrolio.batteryhealthchecker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.o_2;

import app.ads.AdSettings;
import app.ads.AppOpenAdManager;

import flow.CompletionCallback;

import util.ContextUtils;

public class BatCle extends Application implements Application.ActivityLifecycleCallbacks, d_2 {
    /**
     * Null until the end of onCreate; onActivityStarted and c() both dereference it, so they
     * depend on onCreate having run first.
     */
    public AppOpenAdManager adManager;
    /**
     * Holds the last activity started while no ad was showing; it stays null until the first
     * activity starts.
     */
    public Activity currentActivity;

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override // androidx.lifecycle.d_2
    public final void a(o_2 owner) {
        // Hands this object to whatever owner.f() returns, through its d method.
        owner.f().d(this);
    }

    @Override // androidx.lifecycle.d_2
    public final void b() {
    }

    @Override // androidx.lifecycle.d_2
    public final void c() {
        // Shows the ad on currentActivity, which is null if c() runs before any activity has
        // started; the callback is given code 14 and the same manager.
        this.adManager.showAd(this.currentActivity, new CompletionCallback(14, this.adManager));
    }

    @Override // androidx.lifecycle.d_2
    public final void onDestroy() {
    }

    @Override // androidx.lifecycle.d_2
    public final void onPause() {
    }

    @Override // androidx.lifecycle.d_2
    public final void onResume() {
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // Registration comes before adManager is assigned, but activities only start after
        // Application.onCreate returns, so onActivityStarted always finds adManager set.
        registerActivityLifecycleCallbacks(this);
        ContextUtils.initialize(this, new AdSettings(0));
        a0_2.l.i.a(this);
        this.adManager = new AppOpenAdManager();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, the previously recorded activity is kept, so an activity started
        // during the ad does not replace it.
        if (this.adManager.isShowing) {
            return;
        }
        this.currentActivity = activity;
    }
}
