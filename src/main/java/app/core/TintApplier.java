package app.core;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.widget.TintInfo;

/**
 * Stand-in for androidx.appcompat.widget.ResourceManagerInternal.tintDrawable(Drawable, TintInfo,
 * int[]) (package-private in appcompat): tints a drawable with a colour filter for the given state.
 */
public final class TintApplier {
    private TintApplier() {
    }

    public static void apply(Drawable drawable, TintInfo tint, int[] state) {
        // The state is read before mutate, so it can be set back on a layer drawable below.
        int[] drawableState = drawable.getState();
        if (drawable.mutate() != drawable) {
            // A drawable that hands back another instance cannot be tinted in place.
            return;
        }
        if (drawable instanceof LayerDrawable && drawable.isStateful()) {
            // Layer drawables only pass a state on to their children when it changes.
            drawable.setState(new int[0]);
            // Setting an empty state first makes this a change, so the children receive the real
            // state again.
            drawable.setState(drawableState);
        }
        if (tint.mHasTintList || tint.mHasTintMode) {
            // Without a tint mode, SRC_IN is used: the drawable keeps its alpha and takes the
            // tint's colour.
            PorterDuff.Mode mode = tint.mHasTintMode ? tint.mTintMode : PorterDuff.Mode.SRC_IN;
            if (tint.mHasTintList && tint.mTintList != null && mode != null) {
                // A state not in the tint list gives transparent.
                int color = tint.mTintList.getColorForState(state, Color.TRANSPARENT);
                drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
            } else {
                drawable.setColorFilter(null);
            }
        } else {
            drawable.clearColorFilter();
        }
    }
}
