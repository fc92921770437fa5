// Stand-in for the consent service's listeners of one form load.
package consent;

public final class LoadCallbacks {
    public final FormLoadedListener loaded;
    public final FailureListener failure;

    public LoadCallbacks(FormLoadedListener loaded, FailureListener failure) {
        this.loaded = loaded;
        this.failure = failure;
    }
}
