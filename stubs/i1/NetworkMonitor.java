// Stand-in for androidx's network tracker: it reads whether the device is connected.
package i1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkMonitor {
    public static final String TAG = "NetworkMonitor";
    private final ConnectivityManager manager;
    public boolean connected;

    public NetworkMonitor(Context context) {
        this.manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean readState() {
        NetworkInfo info = this.manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * This stub only stores the value, while androidx's tracker also tells its listeners when the
     * state changes.
     */
    public void setState(boolean connected) {
        this.connected = connected;
    }
}
