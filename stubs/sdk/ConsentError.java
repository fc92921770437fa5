// Stand-in for the consent service's error: a message and a code.
package sdk;

import android.util.Log;

public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(String message, int code) {
        super(message);
        this.code = code;
    }

    // Reports the error and hands it on.
    public ConsentError toError() {
        Log.w("ConsentError", this.code + ": " + getMessage());
        return this;
    }
}
