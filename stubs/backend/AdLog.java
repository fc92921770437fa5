// Stand-in for the ads service's log.
package backend;

import android.os.RemoteException;
import android.util.Log;

public final class AdLog {
    public static void logRemoteException(RemoteException e) {
        Log.w("Ads", "Remote call failed.", e);
    }
}
