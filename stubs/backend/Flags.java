// Stand-in for the ads service's client flags.
package backend;

import android.content.Context;

public final class Flags {
    public static final Switches backgroundLoadFlag = new Switches(false);
    // The flags are fixed, so there is nothing to read from the context.
    public static void initialize(Context context) {
    }

    public Object read(Switches flag) {
        return flag.value();
    }
}
