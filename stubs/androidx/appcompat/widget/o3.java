// Stand-in for the consent service's form module: e is the factory of the form.
package androidx.appcompat.widget;

import consent.ConsentComponent;
import consent.FormConfig;
import consent.FormFactory;

public final class o3 {
    public final Object e;

    public o3(ConsentComponent component, FormConfig config) {
        this.e = new FormFactory(component, config);
    }
}
