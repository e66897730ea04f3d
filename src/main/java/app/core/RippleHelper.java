/*
 * Creates oval ripple drawables tinted with the theme's control highlight color, falling back to
 * transparent.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.resources.MaterialAttributes;

import ir.zalleria.keyboard.R;

public abstract class RippleHelper {
    /**
     * Builds an oval ripple inset by {@code inset} pixels on each side; the white oval acts only
     * as the ripple's shape.
     */
    public static Drawable createRipple(Context context, int inset) {
        GradientDrawable mask = new GradientDrawable();
        mask.setColor(Color.WHITE);
        mask.setShape(GradientDrawable.OVAL);
        InsetDrawable insetDrawable = new InsetDrawable(mask, inset, inset, inset, inset);
        // Fully transparent fallback, used when the highlight attribute cannot be resolved.
        ColorStateList transparent = ColorStateList.valueOf(0);
        // Looks up colorControlHighlight in the context's theme; null means the attribute is
        // absent.
        TypedValue typedValue = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);

        ColorStateList colorStateList = null;
        if (typedValue != null) {
            int colorRes = typedValue.resourceId;
            // A nonzero resource id means the attribute points at a color resource, loaded as a
            // state list; zero means the raw color sits in data.
            if (colorRes != 0) {
                colorStateList = AppCompatResources.getColorStateList(context, colorRes);
            } else {
                colorStateList = ColorStateList.valueOf(typedValue.data);
            }
        }
        if (colorStateList == null) {
            colorStateList = transparent;
        }
        // With no content layer the drawable shows nothing until the ripple is triggered.
        return new RippleDrawable(colorStateList, null, insetDrawable);
    }
}
