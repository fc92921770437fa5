// Stand-in for the consent service's update of the consent state: consent is required (2) while
// no status is stored, a form is offered, and the success listener is told on the main thread.
package tasks;

import android.app.Activity;
import android.content.SharedPreferences;

import consent.FailureListener;
import consent.FormConfig;
import consent.MainThread;
import consent.UpdateListener;

import params.RequestParameters;

import requests.ConsentRequester;

public final class ConsentUpdateTask implements Runnable {
    public static final String FORM = "<html><body><p>This app shows ads. They may use data from this device.</p>"
            + "<a href=\"consent:accept\">Accept</a></body></html>";
    private final ConsentRequester requester;
    private final UpdateListener success;

    public ConsentUpdateTask(ConsentRequester requester, Activity activity, RequestParameters parameters, UpdateListener success, FailureListener failure) {
        this.requester = requester;
        this.success = success;
    }

    @Override
    public void run() {
        SharedPreferences preferences = this.requester.component.clientInfo.preferences;
        if (!preferences.contains("consent_status")) {
            preferences.edit().putInt("consent_status", 2).apply();
        }
        this.requester.component.formManager.configRef.set(new FormConfig("https://consent.invalid/", FORM));
        MainThread.handler.post(this.success::onConsentInfoUpdateSuccess);
    }
}
