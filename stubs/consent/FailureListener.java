// Stand-in for the consent service's listener of a failed consent-info update or form load.
package consent;

public interface FailureListener {
    void onFailure(sdk.ConsentError error);
}
