package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import ir.zalleria.keyboard.R;

public final class ThemedCheckBox extends BaseCheckBox {
    /**
     * Order matters: each state set pairs with the color at the same index in
     * getMaterialThemeColorsTintList, and the first matching set wins.
     */
    public static final int[][] checkedStates = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Built once and cached, so later theme changes are not picked up while materialTintList stays
     * set. Enabled and checked uses the full activated color, enabled and unchecked uses 0.54, and
     * both disabled states use 0.38, each layered over surface.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int colorControlActivated = Animation.resolveColor(this, R.attr.colorControlActivated);
            int colorControlHighlight = Animation.resolveColor(this, R.attr.colorOnSurface);
            int colorSurface = Animation.resolveColor(this, R.attr.colorSurface);
            materialTintList = new ColorStateList(checkedStates, new int[]{Animation.layerColor(colorSurface, colorControlActivated, 1.0f), Animation.layerColor(colorSurface, colorControlHighlight, 0.54f), Animation.layerColor(colorSurface, colorControlHighlight, 0.38f), Animation.layerColor(colorSurface, colorControlHighlight, 0.38f)});
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the theme tint only when no tint is set, so a tint set elsewhere is kept.
        if (useMaterialThemeColors && CompoundButtonTintHelper.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean themeColorsWanted) {
        this.useMaterialThemeColors = themeColorsWanted;
        CompoundButtonTintHelper.setButtonTintList(this, themeColorsWanted ? getMaterialThemeColorsTintList() : null);
    }
}
