// Stand-in for the consent service's web view that shows the form's page.
package consent;

import android.os.Handler;
import android.webkit.WebView;

import client.ClientInfo;

public final class FormWebView extends WebView {
    public final FormContext context;
    public final Handler handler;
    public final ClientInfo clientInfo;

    public FormWebView(FormContext context, Handler handler, ClientInfo clientInfo) {
        super(context);
        this.context = context;
        this.handler = handler;
        this.clientInfo = clientInfo;
    }

    // Tells the page of an event of the form.
    public void sendEvent(String name, String detail) {
        this.handler.post(() -> evaluateJavascript("dispatchEvent(new CustomEvent('" + name + "', {detail: '" + detail + "'}))", null));
    }
}
