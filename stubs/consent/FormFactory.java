// Stand-in for the consent service's form factory.
package consent;

public final class FormFactory {
    private final ConsentComponent component;
    private final FormConfig config;

    public FormFactory(ConsentComponent component, FormConfig config) {
        this.component = component;
        this.config = config;
    }

    public Object get() {
        return this.component.formManager.loading = new ConsentFormImpl(this.component, this.config);
    }
}
