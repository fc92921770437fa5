/*
 * Logs each consent failure's message at warning level under the tag "Consent", and neither
 * retries nor rethrows.
 */
package androidx.lifecycle;

import android.util.Log;

import consent.FailureListener;

import sdk.ConsentError;

/**
 * The app's failure listener of the consent update and of the consent form's load: it logs.
 */
public final class v_2 implements FailureListener {
   @Override
   public final void onFailure(ConsentError error) {
      Log.w("Consent", error.getMessage());
   }
}
