/*
 * A f0_2 subclass that owns an ObjectArray of items, which its a() override empties; DEFAULT is a
 * Factory built with 14 and 0.
 */
package app.state;

import androidx.activity.c_2;
import androidx.lifecycle.f0_2;

import collection.ObjectArray;

import support.Factory;

public final class ClosableViewModel extends f0_2 {
  public static final Factory DEFAULT = new Factory(14, 0);
  public final ObjectArray closeables = new ObjectArray();

  @Override
  public final void a() {
    ObjectArray items = this.closeables;
    int size = items.size;
    // Each stored item is closed through c_2.f, then the list is cleared.
    Object[] values = items.values;
    int index = 0;

    for(int end = size; index < end; ++index) {
      c_2.f(values[index]);
      // Nulling each slot drops the array's references; only the first size slots are visited,
      // e.g. a size of 3 clears indexes 0 to 2.
      values[index] = null;
    }

    items.size = 0;
  }
}
