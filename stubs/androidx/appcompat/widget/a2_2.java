// Stand-in for appcompat's list popup: its window B, handler x and delayed runnable t.
package androidx.appcompat.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class a2_2 {
    public final PopupWindow B;
    public final Handler x = new Handler(Looper.getMainLooper());
    public final Runnable t;

    public a2_2(PopupWindow window, Runnable runnable) {
        this.B = window;
        this.t = runnable;
    }
}
