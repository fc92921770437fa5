// Stand-in for the ads service's start-up and for Material's theme and colour helpers.
package util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

import base.Component;

/**
 * Every method works only on its arguments: start-up does nothing, the context is returned
 * unchanged, and colours come from the attributes.
 */
public final class ContextUtils {
    // The ads service is not rebuilt, so it needs no start-up.
    public static void initialize(Context context, Component settings) {
    }

    // The app declares no theme overlay, so the context keeps its own theme.
    public static Context wrapTheme(Context context, AttributeSet attributes, int defStyleAttr, int defStyleRes) {
        return context;
    }

    // A colour resource is resolved with its states; a plain colour value is read as it is.
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        int id = attributes.getResourceId(index, 0);
        ColorStateList list = id == 0 ? null : AppCompatResources.getColorStateList(context, id);
        return list != null ? list : attributes.getColorStateList(index);
    }
}
