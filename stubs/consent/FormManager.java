// Stand-in for the consent service's form manager: the offered form, its builder and the last
// form built.
package consent;

import androidx.appcompat.widget.z_2;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class FormManager {
    public final AtomicReference<FormConfig> configRef = new AtomicReference<>();
    public final Supplier<Object> formBuilderProvider;
    public ConsentFormImpl loading;

    public FormManager(ConsentComponent component) {
        this.formBuilderProvider = () -> new z_2(component);
    }
}
