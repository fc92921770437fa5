// Stand-in for the consent service's form builder: e is the component, f the form to build.
package androidx.appcompat.widget;

import consent.FormConfig;

public final class z_2 {
    public final Object e;
    public FormConfig f;

    public z_2(Object component) {
        this.e = component;
    }
}
