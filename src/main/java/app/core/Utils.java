package app.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * View helpers of the keyboard panels.
 */
public final class Utils {
    private Utils() {
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates towards zero: 1.5 dp at density 2.75 is 4.125, so it gives 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * A key-coloured button with the named drawable tinted in iconColor; a name with no drawable
     * leaves the button without an image. A tap runs the action.
     */
    public static ImageButton createIconButton(Context context, KeyboardTheme theme, String iconName, int iconColor, String description, ValueSupplier action) {
        ImageButton button = new ImageButton(context);
        // getIdentifier gives 0 when no drawable has the name. The button then has no image, but
        // it still gets the filter, background and click.
        int id = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        if (id != 0) {
            button.setImageResource(id);
        }
        button.setColorFilter(iconColor);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(theme.getNormalKeyColor());
        background.setCornerRadius(dpToPx(context, theme.shape.cornerRadius));
        button.setBackground(background);
        button.setContentDescription(description);
        // The supplier's value is dropped; only its side effect counts.
        button.setOnClickListener(v -> action.getValue());
        return button;
    }
}
