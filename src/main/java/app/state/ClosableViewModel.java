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
    // Any stored item takes the first branch, which passes it to c_2.f and throws; only an empty
    // list reaches the clearing loop.
    if (size > 0) {
      Object[] values = items.values;
      c_2.f(values[0]);
      throw null;
    } else {
      Object[] values = items.values;
      int index = 0;

      for(int end = size; index < end; ++index) {
        values[index] = null;
      }

      items.size = 0;
    }
  }
}
