// Stand-in for androidx's close helper.
package androidx.activity;

import java.io.Closeable;
import java.io.IOException;

public final class c_2 {
    public static void f(Object item) {
        if (item instanceof Closeable) {
            try {
                ((Closeable) item).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
