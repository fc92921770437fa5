// Stand-in for the consent service's client store: the consent state in preferences.
package client;

import android.content.Context;
import android.content.SharedPreferences;

public final class ClientInfo {
    public final SharedPreferences preferences;

    public ClientInfo(Context context) {
        this.preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}
