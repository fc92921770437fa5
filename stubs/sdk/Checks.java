// Stand-in for the ads service's checks: ads are loaded from the main thread.
package sdk;

import android.os.Looper;

public final class Checks {
    public static void verify() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Ads must be loaded on the main thread.");
        }
    }
}
