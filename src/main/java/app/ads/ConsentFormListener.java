/*
 * Links the consent flow to the BatteryHealthChecker activity. When consent info is updated, it
 * asks the activity to load the form. When the form has loaded, it shows the form in a full-screen
 * dialog if the stored status calls for it. A ConsentStatusChecker is set as the form's dismiss
 * listener and is also run directly when showing fails, so both paths lead back to the activity's
 * loadForm.
 */
package app.ads;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.Valrolio.batteryhealthchecker.BatteryHealthChecker;

import consent.FormLoadedListener;
import consent.UpdateListener;
import sdk.ConsentDialogForm;
import sdk.ConsentError;
import sdk.FormLifecycleCallbacks;

public final class ConsentFormListener implements FormLoadedListener, UpdateListener {
   public final BatteryHealthChecker activity;

   public ConsentFormListener(BatteryHealthChecker activity) {
      this.activity = activity;
   }

   // The consent state is up to date: load the form, which shows itself while consent is required.
   @Override
   public final void onConsentInfoUpdateSuccess() {
      this.activity.loadForm();
   }

   @Override
   public final void onConsentFormLoaded(ConsentDialogForm form) {
      BatteryHealthChecker host = this.activity;
      // Only a stored consent_status of 2 leads to showing; any other value, or a missing key read
      // as 0, returns without showing the form.
      if (host.consentInfo.store.preferences.getInt("consent_status", 0) == 2) {
         ConsentStatusChecker statusChecker = new ConsentStatusChecker(this);
         if (Looper.myLooper() == Looper.getMainLooper()) {
            ConsentError error;
            // compareAndSet lets only the first call show this form; any later call gets the error
            // with code 3 instead.
            if (form.shown.compareAndSet(false, true)) {
               FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(form, host);
               form.application.registerActivityLifecycleCallbacks(callbacks);
               // Before the dialog is built, the lifecycle callbacks are registered with the
               // application and kept on the form, and the host activity is stored in the form's
               // holder.
               form.lifecycleCallbacks.set(callbacks);
               form.activityHolder.activity = host;
               Dialog dialog = new Dialog(host, android.R.style.Theme_Translucent);
               dialog.setContentView(form.formView);
               dialog.setCancelable(false);
               Window window = dialog.getWindow();
               if (window == null) {
                  error = new ConsentError("Activity with null windows is passed in.", 3);
               } else {
                  // The form fills the screen.
                  window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                  window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                  form.dismissListener.set(statusChecker);
                  dialog.show();
                  // The dialog is stored on the form only after show, and the presented event is
                  // sent to the form view last.
                  form.dialog = dialog;
                  form.formView.sendEvent("UMP_messagePresented", "");
                  error = null;
               }
            } else {
               error = new ConsentError("ConsentForm#show can only be invoked once.", 3);
            }

            // A failed show converts the error and then runs the same status check as a dismissal
            // does.
            if (error != null) {
               error.toError();
               statusChecker.checkConsentStatus();
            }

         } else {
            // A call from any other thread throws before the form is touched.
            throw new IllegalStateException("Method must be call on main thread.");
         }
      }
   }
}
