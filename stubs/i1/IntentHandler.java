// Stand-in for androidx's broadcast-driven tracker: it takes each received intent.
package i1;

import android.content.Intent;

public interface IntentHandler {
    void onBroadcastReceive(Intent intent);
}
