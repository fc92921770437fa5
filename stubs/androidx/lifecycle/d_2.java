// Stand-in for androidx's default lifecycle observer: the real lifecycle's events reach a (create),
// c (start), onResume, onPause, b (stop) and onDestroy.
package androidx.lifecycle;

public interface d_2 extends LifecycleEventObserver {
    void a(o_2 owner);

    void b();

    void c();

    void onDestroy();

    void onPause();

    void onResume();

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            // Gets a0_2.l, not source, unlike androidx, which passes the event's owner.
            case ON_CREATE: a(a0_2.l); break;
            case ON_START: c(); break;
            case ON_RESUME: onResume(); break;
            case ON_PAUSE: onPause(); break;
            case ON_STOP: b(); break;
            case ON_DESTROY: onDestroy(); break;
            default: break;
        }
    }
}
