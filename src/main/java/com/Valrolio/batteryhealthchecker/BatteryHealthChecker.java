/*
 * Main battery screen activity. onCreate binds views and strings and starts a consent information
 * update on the requester's executor. It also initializes ad settings, queues a task on the ad
 * container, registers a receiver for battery change broadcasts, and enables the usage row only if
 * the system can open a power usage screen. loadForm separately builds a consent form web view
 * from the form manager's current config on the main thread and loads its HTML. The banner's
 * remote ad manager is paused, resumed and destroyed alongside the activity, and onDestroy then
 * ends the process.
 */
package com.Valrolio.batteryhealthchecker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.b_2;
import androidx.appcompat.widget.o3;
import androidx.lifecycle.v_2;

import app.ads.AdSettings;
import app.ads.ButtonTouchListener;
import app.ads.ConsentFormListener;
import app.ads.MenuClickListener;
import app.ads.UpdateTimerTask;
import app.battery.ActionReceiver;

import banner.BannerView;

import client.ClientInfo;
import client.RemoteAdManager;

import consent.ClientProvider;
import consent.ConsentComponent;
import consent.ConsentFormImpl;
import consent.ConsentInfo;
import consent.FormConfig;
import consent.FormContext;
import consent.FormFactory;
import consent.FormHost;
import consent.FormManager;
import consent.FormWebView;
import consent.FormWebViewClient;
import consent.LoadCallbacks;
import consent.MainThread;
import consent.Utils;

import java.util.Timer;
import java.util.concurrent.Executor;

import logging.ErrorLogger;

import params.RequestParameters;

import requests.ConsentRequester;

import sdk.ConsentError;

import tasks.ConsentUpdateTask;

import util.ContextUtils;

@SuppressLint("NewApi")
public class BatteryHealthChecker extends Activity {

    /**
     * The three static view fields are filled from the instance in onCreate, so they point at the
     * views of the most recently created instance.
     */
    public static ImageView chargeSourceIcon;
    public static TextView healthValueText;
    public static ImageView voltmeterIcon;
    public BatteryHealthChecker activity;
    public Dialog dialog;
    public String checkText;
    public final String proPackageName;
    public Intent batteryUsageIntent;
    public TextView technologyText;
    public TextView temperatureText;
    public String notSupportedText;
    public RelativeLayout usageLayout;
    public TextView voltageText;
    public String kidsUrl;
    public String twitterText;
    public TextView chargeSourceText;
    public String batteryInfoText;
    public String statusMessage;
    public ProgressBar loadingBar;
    public TextView statusText;
    public TextView titleText;
    public BannerView adService;
    public RelativeLayout settingsLayout;
    public int traceOffset = 0;
    public FrameLayout adContainer;
    public int batteryState;
    public ConsentInfo consentInfo;
    public UpdateTimerTask traceTask;
    public final Timer refreshTimer = new Timer();
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    public final Handler mainHandler = new Handler();
    public final Boolean trueFlag = true;
    public RelativeLayout imageLayout;
    public RelativeLayout chargeLayout;
    public String versionName;
    public RelativeLayout oscilLayout;
    public RelativeLayout tempLayout;
    public RelativeLayout cycleLayout;
    public RelativeLayout capacityLayout;

    public BatteryHealthChecker() {
        this.proPackageName = "com.Valrolio.batteryhealthcheckerpro";
        // The receiver is built in the constructor, so it already exists when onCreate registers
        // it.
        this.batteryReceiver = new ActionReceiver(3, this);
    }

    public final ActionReceiver batteryReceiver;


    /**
     * Fetches the form manager before checking the thread, so it must be called on the main thread
     * or it throws after that lookup.
     */
    public final void loadForm() {
        ConsentFormListener consentFormListener = new ConsentFormListener(this);
        v_2 v2 = new v_2();
        FormManager formManager = (FormManager) ConsentComponent.get(this).formManagerProvider.get();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormConfig formConfig = (FormConfig) formManager.configRef.get();
        // With no config, a ConsentError with code 3 is built and nothing is loaded.
        if (formConfig == null) {
            new ConsentError("No available form can be built.", 3).toError();
        } else {
            androidx.appcompat.widget.z_2 formBuilder = (androidx.appcompat.widget.z_2) formManager.formBuilderProvider.get();
            // The builder receives the config before the factory is created from its e component
            // and the same config.
            formBuilder.f = formConfig;
            ConsentFormImpl consentForm = (ConsentFormImpl) ((FormFactory) new o3((ConsentComponent) formBuilder.e, formConfig).e).get();
            FormHost formHost = (FormHost) consentForm.host;
            FormContext formContext = (FormContext) formHost.contextProvider.get();
            Handler formHandler = MainThread.handler;
            // The form's web view is driven by MainThread.handler, which must be non-null here.
            Utils.checkNotNull(formHandler);
            ClientInfo clientInfo = ((ClientProvider) formHost.clientProvider).get();
            FormWebView formWebView = new FormWebView(formContext, formHandler, clientInfo);
            consentForm.webView = formWebView;
            // Transparent, so the web view shows whatever is behind it.
            formWebView.setBackgroundColor(Color.TRANSPARENT);
            // JavaScript is enabled so the scripts inside the loaded form HTML can run.
            formWebView.getSettings().setJavaScriptEnabled(true);
            formWebView.setWebViewClient(new FormWebViewClient(formWebView));
            // Callbacks are set before loading starts, so events raised while the HTML loads can
            // reach consentFormListener and v2.
            consentForm.callbacks.set(new LoadCallbacks(consentFormListener, v2));
            WebView webView = consentForm.webView;
            FormConfig config = consentForm.config;
            // Loads the form from an HTML string, with config.baseUrl as the base that relative
            // references in it resolve against.
            webView.loadDataWithBaseURL(config.baseUrl, config.html, "text/html", "UTF-8", null);
            // A b_2 task with code 17 is posted for the form 10000 ms, that is 10 seconds, after
            // loading begins.
            formHandler.postDelayed(new b_2(17, consentForm), 10000L);
        }
    }

    // Keeps the app alive in the background instead of finishing the activity
    @Override
    public final void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.form1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.activity = this;
        this.imageLayout = (RelativeLayout) findViewById(R.id.imgoscil);
        this.oscilLayout = (RelativeLayout) findViewById(R.id.layoscil);
        RequestParameters baseParameters = new RequestParameters();
        // The base parameters get tagged = false, and a new RequestParameters built from them is
        // the one actually sent.
        baseParameters.tagged = false;
        RequestParameters requestParameters = new RequestParameters(baseParameters);
        this.consentInfo = (ConsentInfo) ConsentComponent.get(this).consentInfoProvider.get();
        ConsentFormListener consentFormListener = new ConsentFormListener(this);
        v_2 v2 = new v_2();
        ConsentRequester requester = this.consentInfo.requester;
        ((Executor) requester.executor).execute(new ConsentUpdateTask(requester, this, requestParameters, consentFormListener, v2));
        AdSettings adSettings = new AdSettings(1);
        // This activity initializes ContextUtils again, with AdSettings(1) where the Application
        // used AdSettings(0).
        ContextUtils.initialize(this, adSettings);
        this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // Posting to the view queues the task on the UI thread, so it runs only after onCreate has
        // returned.
        this.adContainer.post(new b_2(12, this));
        this.titleText = (TextView) findViewById(R.id.textView5);
        this.chargeSourceText = (TextView) findViewById(R.id.txtvchek);
        this.statusText = (TextView) findViewById(R.id.textView1);
        this.usageLayout = (RelativeLayout) findViewById(R.id.busage);
        this.settingsLayout = (RelativeLayout) findViewById(R.id.layset);
        this.technologyText = (TextView) findViewById(R.id.textView3);
        this.temperatureText = (TextView) findViewById(R.id.TextView06);
        this.voltageText = (TextView) findViewById(R.id.TextView02);
        // The static fields are assigned through this, so every instance shares these three views.
        this.healthValueText = (TextView) findViewById(R.id.TextView04);
        this.chargeSourceIcon = (ImageView) findViewById(R.id.imageView2);
        this.voltmeterIcon = (ImageView) findViewById(R.id.imgvoltmtr);
        this.loadingBar = (ProgressBar) findViewById(R.id.progressBar1);
        this.checkText = getString(R.string.schek);
        this.notSupportedText = getString(R.string.snotsup);
        this.batteryInfoText = getString(R.string.stubi);
        this.kidsUrl = getString(R.string.kidsurl);
        this.twitterText = getString(R.string.strtwit);
        // The bar is hidden but still takes its layout space.
        this.loadingBar.setVisibility(View.INVISIBLE);
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current battery
        // state right after registration.
        registerReceiver(this.batteryReceiver, intentFilter);
        Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
        this.batteryUsageIntent = intent;
        // A null resolve means no installed activity handles the power usage intent, so the user
        // gets a toast and the usage row is disabled.
        if (getPackageManager().resolveActivity(intent, 0) == null) {
            Toast.makeText(this, this.notSupportedText, Toast.LENGTH_LONG).show();
            this.usageLayout.setEnabled(false);
        } else {
            this.usageLayout.setEnabled(true);
        }
        this.settingsLayout.setOnTouchListener(new ButtonTouchListener(4, this));
        this.usageLayout.setOnClickListener(new MenuClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        // onDestroy, onPause and onResume each forward to the banner's remote manager only when
        // both the banner and its manager exist, and they log a RemoteException instead of
        // rethrowing it.
        BannerView bannerView = this.adService;
        if (bannerView != null) {
            try {
                RemoteAdManager remoteAdManager = bannerView.delegate.adManager;
                if (remoteAdManager != null) {
                    remoteAdManager.destroy();
                }
            } catch (RemoteException e) {
                ErrorLogger.log(e);
            }
        }
        // super.onDestroy runs before the process is killed, because nothing after killProcess can
        // run.
        super.onDestroy();
        // Ends the whole process once the main screen goes away
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public final void onPause() {
        BannerView bannerView = this.adService;
        if (bannerView != null) {
            try {
                RemoteAdManager remoteAdManager = bannerView.delegate.adManager;
                if (remoteAdManager != null) {
                    // The banner is paused before super.onPause.
                    remoteAdManager.pause();
                }
            } catch (RemoteException e) {
                ErrorLogger.log(e);
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adService != null) {
            try {
                RemoteAdManager remoteAdManager = this.adService.delegate.adManager;
                if (remoteAdManager != null) {
                    // The banner is resumed after super.onResume, the reverse of the order used in
                    // onPause.
                    remoteAdManager.resume();
                }
            } catch (RemoteException e) {
                ErrorLogger.log(e);
            }
        }
    }
}
