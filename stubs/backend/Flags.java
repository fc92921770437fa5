// Stand-in for the ads service's client flags.
package backend;

import android.content.Context;

public final class Flags {
    public static final Switches backgroundLoadFlag = new Switches(false);
    public static Context context;

    public static void initialize(Context context) {
        Flags.context = context.getApplicationContext();
    }

    public Object read(Switches flag) {
        return flag.value();
    }
}
