// Stand-in for the consent service's form host: the form's context and client store.
package consent;

import java.util.function.Supplier;

public final class FormHost {
    public final Supplier<Object> contextProvider;
    public final Object clientProvider;

    public FormHost(FormContext context, ClientProvider clientProvider) {
        this.contextProvider = () -> context;
        this.clientProvider = clientProvider;
    }
}
