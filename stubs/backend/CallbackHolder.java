// Stand-in for the ads service's binder that carries a loaded ad's full-screen callback.
package backend;

import android.os.Binder;

import sdk.AdCallback;

public final class CallbackHolder extends Binder {
    public AdCallback callback;
}
