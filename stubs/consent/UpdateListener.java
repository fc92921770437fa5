// Stand-in for the consent service's listener of a finished consent-info update.
package consent;

public interface UpdateListener {
    void onConsentInfoUpdateSuccess();
}
