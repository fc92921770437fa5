// Stand-in for the consent service's and Material's small helpers.
package consent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public final class Utils {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * Unlike Material's ThemeEnforcement, this stub skips the check that the theme is a Material
     * or AppCompat one and only forwards to the context.
     */
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }

    public static int getThemeColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("The theme gives no colour for attribute " + attr);
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    // overlay at the given opacity, laid over background.
    public static int layerColors(int background, int overlay, float alpha) {
        int overlayAlpha = Math.round(android.graphics.Color.alpha(overlay) * alpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, overlayAlpha), background);
    }
}
