// Stand-in for the ads service's wrapper that passes an object through a parcel.
package wrapper;

import android.os.Binder;

/**
 * Holds the given object in a final field and adds nothing to Binder.
 */
public final class WrappedObject extends Binder {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
