/*
 * Static pass-throughs to MenuItem methods that exist from Android API 26, covering shortcut
 * modifiers, content descriptions, icon tinting and tooltips. Each returns the platform result
 * unchanged. Callers must confirm the device runs API 26 or later before calling, since older
 * platforms lack these methods.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

public abstract class MenuItemApi26Helper {

    /**
     * Modifier values are KeyEvent meta-state masks, such as META_CTRL_ON, that must be held
     * together with the shortcut key.
     */
    public static int getAlphabeticModifiers(MenuItem menuItem) {
        return menuItem.getAlphabeticModifiers();
    }

    public static CharSequence getContentDescription(MenuItem menuItem) {
        return menuItem.getContentDescription();
    }

    public static ColorStateList getIconTintList(MenuItem menuItem) {
        return menuItem.getIconTintList();
    }

    public static PorterDuff.Mode getIconTintMode(MenuItem menuItem) {
        return menuItem.getIconTintMode();
    }

    public static int getNumericModifiers(MenuItem menuItem) {
        return menuItem.getNumericModifiers();
    }

    public static CharSequence getTooltipText(MenuItem menuItem) {
        return menuItem.getTooltipText();
    }

    public static MenuItem setAlphabeticShortcut(MenuItem menuItem, char shortcut, int modifiers) {
        return menuItem.setAlphabeticShortcut(shortcut, modifiers);
    }

    public static MenuItem setContentDescription(MenuItem menuItem, CharSequence contentDescription) {
        return menuItem.setContentDescription(contentDescription);
    }

    /**
     * Tint list and tint mode are set separately; the mode decides how the list's color combines
     * with the icon.
     */
    public static MenuItem setIconTintList(MenuItem menuItem, ColorStateList tint) {
        return menuItem.setIconTintList(tint);
    }

    public static MenuItem setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        return menuItem.setIconTintMode(mode);
    }

    public static MenuItem setNumericShortcut(MenuItem menuItem, char shortcut, int modifiers) {
        return menuItem.setNumericShortcut(shortcut, modifiers);
    }

    /**
     * Sets both shortcuts in one call, each with its own modifier mask.
     */
    public static MenuItem setShortcut(MenuItem menuItem, char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        return menuItem.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
    }

    public static MenuItem setTooltipText(MenuItem menuItem, CharSequence tooltipText) {
        return menuItem.setTooltipText(tooltipText);
    }
}
