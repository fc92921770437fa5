// Stand-in for the consent service's listener of a closed form.
package consent;

public interface DismissListener {
    void checkConsentStatus();
}
