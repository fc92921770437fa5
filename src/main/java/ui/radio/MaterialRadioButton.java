/*
 * Radio button that can tint its button from theme colors. The constructor reads a tint list at
 * attribute index 0 and a theme-colors flag at index 1. When the flag is set and no tint exists
 * once the view is attached, it builds and caches a four-state tint from colorControlActivated,
 * colorOnSurface and colorSurface.
 */
package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.Valrolio.batteryhealthchecker.R;

import androidx.core.widget.CompoundButtonCompat;

import consent.Utils;

import styleable.StyleableArrays;

import util.ContextUtils;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * ColorStateList returns the color of the first row that matches, and these rows pair index by
     * index with the four colors built in getMaterialThemeColorsTintList.
     */
    public static final int[][] tintStates = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    @Override // android.view.View
    public final void onAttachedToWindow() {
        ColorStateList buttonTintList;
        super.onAttachedToWindow();
        // Theme colors apply only when no tint is set at attach time, so a tint read from
        // attribute 0 takes precedence.
        if (this.useMaterialThemeColors) {
            // From Lollipop on the framework getter is used, and older versions use AppCompat's
            // support getter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                buttonTintList = getButtonTintList();
            } else {
                buttonTintList = getSupportButtonTintList();
            }
            if (buttonTintList == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The context is wrapped with the default radio button style before super, so attributes
        // resolve against that theme.
        super(ContextUtils.wrapTheme(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context themedContext = getContext();
        TypedArray attributes = Utils.obtainStyledAttributes(themedContext, attributeSet, StyleableArrays.materialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, ContextUtils.getColorStateList(themedContext, attributes, 0));
        }
        // The flag is only stored here, and onAttachedToWindow applies it.
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The tint is built once and cached, so a later theme change does not alter it.
        if (this.tintList == null) {
            int controlActivated = Utils.getThemeColor(this, R.attr.colorControlActivated);
            int onSurface = Utils.getThemeColor(this, R.attr.colorOnSurface);
            int surface = Utils.getThemeColor(this, R.attr.colorSurface);
            // Enabled and checked uses colorControlActivated at 1.0, enabled and unchecked uses
            // colorOnSurface at 0.54, and both disabled states use colorOnSurface at 0.38, each
            // combined with colorSurface through Utils.layerColors.
            this.tintList = new ColorStateList(tintStates, new int[]{Utils.layerColors(surface, controlActivated, 1.0f), Utils.layerColors(surface, onSurface, 0.54f), Utils.layerColors(surface, onSurface, 0.38f), Utils.layerColors(surface, onSurface, 0.38f)});
        }
        return this.tintList;
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        // Passing false clears the button tint to null rather than restoring an earlier tint.
        CompoundButtonCompat.setButtonTintList(this, z ? getMaterialThemeColorsTintList() : null);
    }
}
