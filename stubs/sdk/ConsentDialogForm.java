// Stand-in for the consent service's loaded form, shown once in a dialog; the page's choice
// stores the consent status, closes the dialog and tells the dismiss listener.
package sdk;

import android.app.Application;
import android.app.Dialog;

import consent.DismissListener;
import consent.FormContext;
import consent.FormWebView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class ConsentDialogForm {
    public final AtomicBoolean shown = new AtomicBoolean();
    public final Application application;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<DismissListener> dismissListener = new AtomicReference<>();
    public FormContext activityHolder;
    public FormWebView formView;
    public Dialog dialog;

    public ConsentDialogForm(Application application) {
        this.application = application;
    }

    public void choose(int status) {
        this.formView.clientInfo.preferences.edit().putInt("consent_status", status).apply();
        close();
        DismissListener listener = this.dismissListener.getAndSet(null);
        if (listener != null) {
            listener.checkConsentStatus();
        }
    }

    public void close() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        FormLifecycleCallbacks callbacks = this.lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            this.application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        this.activityHolder.activity = null;
    }
}
