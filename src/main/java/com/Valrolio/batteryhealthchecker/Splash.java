/*
 * Splash activity that shows the splash layout, starts a SplashCountdown of 5000 ms on itself, and
 * then looks up its progress bar.
 */
package com.Valrolio.batteryhealthchecker;

import android.os.Bundle;
import android.widget.ProgressBar;

import app.ads.SplashCountdown;

import app.BaseActivity;

public class Splash extends BaseActivity {
    public ProgressBar loadingBar;
    public int progress;

    public Splash() {
        this.progress = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_screen);
        new SplashCountdown(this, 5000L).start();
        this.loadingBar = (ProgressBar) findViewById(R.id.prgLoading);
    }
}
