package app.core;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.widget.DrawableUtils;

/**
 * Stand-in for androidx.appcompat.widget.DrawableUtils.fixDrawable (package-private in appcompat),
 * with the public parseTintMode beside it.
 */
public final class DrawableSupport {
    /**
     * Shared arrays that are only passed to setState and never written.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private static final int[] EMPTY_STATE = new int[0];

    private DrawableSupport() {
    }

    /**
     * On SDK 29 and 30 a ColorStateListDrawable does not pick its colour until its state changes,
     * so the state is switched once and set back.
     */
    public static void fixDrawable(Drawable drawable) {
        // The class is compared by name, so no reference to ColorStateListDrawable is needed. On
        // SDK 29 and 30 the drawable must not be null.
        if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 31
                && "android.graphics.drawable.ColorStateListDrawable".equals(drawable.getClass().getName())) {
            int[] state = drawable.getState();
            // Drawable.setState skips onStateChange for an equal state, so a different state is
            // set first: checked for an empty state, otherwise empty.
            drawable.setState(state == null || state.length == 0 ? CHECKED_STATE : EMPTY_STATE);
            // Puts the original state back.
            drawable.setState(state);
        }
    }

    /**
     * value is a tintMode attribute value, and an unknown one gives defaultMode.
     */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return DrawableUtils.parseTintMode(value, defaultMode);
    }
}
