// Stand-in for the consent service's offered form: its page and base address.
package consent;

public final class FormConfig {
    public final String baseUrl;
    public final String html;

    public FormConfig(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
