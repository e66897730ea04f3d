/*
 * AppCompat checkbox that tints its button from the theme when useMaterialThemeColors is set.
 * Enabled and checked uses the activated control color, enabled and unchecked uses on-surface at
 * 54% opacity, and disabled uses on-surface at 38%, each layered over the surface color. The tint
 * list is built on first use and cached. onAttachedToWindow reapplies it when the flag is on and
 * no tint is present.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.color.MaterialColors;

import ir.zalleria.keyboard.R;

public final class ThemedCheckBox extends AppCompatCheckBox {
    /**
     * Rows pair by index with the color array built below, and a negative attribute means that
     * state must be absent.
     */
    public static final int[][] checkedStates = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            materialTintList = new ColorStateList(checkedStates, new int[]{MaterialColors.layer(colorSurface, colorControlActivated, 1.0f), MaterialColors.layer(colorSurface, colorOnSurface, 0.54f), MaterialColors.layer(colorSurface, colorOnSurface, 0.38f), MaterialColors.layer(colorSurface, colorOnSurface, 0.38f)});
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && CompoundButtonTintHelper.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean themeColorsWanted) {
        this.useMaterialThemeColors = themeColorsWanted;
        // Turning the flag off sets the tint to null.
        CompoundButtonTintHelper.setButtonTintList(this, themeColorsWanted ? getMaterialThemeColorsTintList() : null);
    }
}
