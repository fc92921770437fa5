package app.ads;

import consent.DismissListener;

public final class ConsentStatusChecker implements DismissListener {
   public final ConsentFormListener owner;

   public ConsentStatusChecker(ConsentFormListener owner) {
      this.owner = owner;
   }

   // Runs once the consent form is closed or could not be shown.
   @Override
   public final void checkConsentStatus() {
      ConsentFormListener listener = this.owner;
      // The form is loaded again regardless of the stored consent_status.
      listener.activity.consentInfo.store.preferences.getInt("consent_status", 0);
      listener.activity.loadForm();
   }
}
