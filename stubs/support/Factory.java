// Stand-in for androidx's view model factory.
package support;

public final class Factory {
    public final int kind;
    public final int flags;

    public Factory(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
