// Stand-in for the ads service's banner ad manager: it records what it is told.
package client;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class RemoteAdManager {
    public final List<String> events = new ArrayList<>();

    public void pause() throws RemoteException {
        this.events.add("pause");
    }

    public void resume() throws RemoteException {
        this.events.add("resume");
    }

    public void destroy() throws RemoteException {
        this.events.add("destroy");
    }
}
