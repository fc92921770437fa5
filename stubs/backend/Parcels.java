// Stand-in for the ads service's parcel helpers.
package backend;

import android.os.IBinder;
import android.os.Parcel;

public final class Parcels {
    public static void writeInterface(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
