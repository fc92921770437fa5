/*
 * A Component with an empty body and an empty constructor that takes an int.
 */
package app.ads;

import base.Component;

public final class AdSettings implements Component {
   public AdSettings(int kind) {
   }
}
