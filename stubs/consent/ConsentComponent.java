// Stand-in for the consent service's component: one per application, holding its parts.
package consent;

import android.app.Application;
import android.content.Context;

import client.ClientInfo;

import java.util.function.Supplier;

import requests.ConsentRequester;

public final class ConsentComponent {
    private static ConsentComponent instance;
    public final Application application;
    public final ClientInfo clientInfo;
    public final FormManager formManager = new FormManager(this);
    public final Supplier<Object> consentInfoProvider;
    public final Supplier<Object> formManagerProvider = () -> this.formManager;

    private ConsentComponent(Application application) {
        this.application = application;
        this.clientInfo = new ClientInfo(application);
        ConsentInfo info = new ConsentInfo(new ConsentRequester(this), this.clientInfo);
        this.consentInfoProvider = () -> info;
    }

    public static synchronized ConsentComponent get(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentComponent(application);
        }
        return instance;
    }
}
