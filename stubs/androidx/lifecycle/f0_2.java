// Stand-in for androidx's view model; a runs when it is cleared.
package androidx.lifecycle;

public abstract class f0_2 {
    public abstract void a();
}
