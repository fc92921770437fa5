// Stand-in for the ads service's load error: why an ad could not be loaded.
package admodel;

public final class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
