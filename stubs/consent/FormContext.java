// Stand-in for the consent service's form context: the application, the form it serves and the
// activity that shows the form.
package consent;

import android.app.Activity;
import android.content.ContextWrapper;

public final class FormContext extends ContextWrapper {
    public final ConsentFormImpl form;
    public Activity activity;

    public FormContext(ConsentFormImpl form) {
        super(form.application);
        this.form = form;
    }
}
