// Stand-in for the consent service's watch over the activity that shows a form: its end closes
// the form.
package sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final ConsentDialogForm form;
    private final Activity host;

    public FormLifecycleCallbacks(ConsentDialogForm form, Activity host) {
        this.form = form;
        this.host = host;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == this.host) {
            this.form.close();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
