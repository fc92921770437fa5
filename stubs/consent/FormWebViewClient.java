// Stand-in for the consent service's web view client: the page's end finishes the form's load,
// and the page's consent: link is the user's choice.
package consent;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class FormWebViewClient extends WebViewClient {
    private final FormWebView webView;

    public FormWebViewClient(FormWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.webView.context.form.pageFinished();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith("consent:")) {
            return false;
        }
        this.webView.context.form.choose(3);
        return true;
    }
}
