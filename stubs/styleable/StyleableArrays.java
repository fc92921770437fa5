// Stand-in for Material's styleable arrays: the attributes MaterialRadioButton reads, in order.
package styleable;

import com.Valrolio.batteryhealthchecker.R;

public final class StyleableArrays {
    public static final int[] materialRadioButton = R.styleable.MaterialRadioButton;
}
