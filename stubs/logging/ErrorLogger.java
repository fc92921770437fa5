// Stand-in for the ads service's error log.
package logging;

import android.util.Log;

public final class ErrorLogger {
    public static void log(Throwable error) {
        Log.e("Ads", "Ad call failed.", error);
    }
}
