// Stand-in for the consent service's form while it loads: once its page has finished, the form
// goes to the load's listener.
package consent;

import client.ClientInfo;

import java.util.concurrent.atomic.AtomicReference;

import sdk.ConsentDialogForm;

public final class ConsentFormImpl extends ConsentDialogForm {
    public final Object host;
    public final FormConfig config;
    public final AtomicReference<LoadCallbacks> callbacks = new AtomicReference<>();
    public FormWebView webView;

    public ConsentFormImpl(ConsentComponent component, FormConfig config) {
        super(component.application);
        this.config = config;
        this.activityHolder = new FormContext(this);
        this.host = new FormHost(this.activityHolder, new ClientProvider(component.clientInfo));
    }

    public void pageFinished() {
        LoadCallbacks callbacks = this.callbacks.getAndSet(null);
        if (callbacks != null) {
            this.formView = this.webView;
            callbacks.loaded.onConsentFormLoaded(this);
        }
    }
}
