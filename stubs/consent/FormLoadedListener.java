// Stand-in for the consent service's listener of a loaded form.
package consent;

public interface FormLoadedListener {
    void onConsentFormLoaded(sdk.ConsentDialogForm form);
}
