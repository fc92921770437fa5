// Stand-in for androidx's process lifecycle owner: l is the process, i its lifecycle, which hands
// each observer to the real ProcessLifecycleOwner once.
package androidx.lifecycle;

public final class a0_2 implements o_2 {
    public static final a0_2 l = new a0_2();
    public final a0_2 i = this;

    @Override
    public a0_2 f() {
        return this.i;
    }

    public void a(d_2 observer) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }

    public void d(d_2 observer) {
        a(observer);
    }
}
