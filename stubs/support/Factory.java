// Stand-in for androidx's view model factory.
package support;

public final class Factory {
    public Factory(int kind, int flags) {
    }
}
