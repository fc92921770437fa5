// Stand-in for the ads service's remote ad: transaction 4 shows it once, full screen on the
// activity written first, then reports to the callback holder written second that it showed and
// closed.
package backend;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.activity.result.d_2;

import sdk.AdCallback;
import wrapper.WrappedObject;

public final class AdService {
    public boolean shown;

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    public void transact(Parcel parcel, int code) throws RemoteException {
        parcel.setDataPosition(0);
        WrappedObject activity = (WrappedObject) parcel.readStrongBinder();
        AdCallback callback = ((CallbackHolder) parcel.readStrongBinder()).callback;
        parcel.recycle();
        if (code != 4) {
            throw new RemoteException("Unknown transaction " + code);
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (activity.value == null || this.shown) {
            main.post(() -> callback.onAdFailedToShowFullScreenContent(new d_2("The ad cannot be shown.")));
            return;
        }
        this.shown = true;
        main.post(callback::onAdShowedFullScreenContent);
        main.post(callback::onAdDismissedFullScreenContent);
    }
}
