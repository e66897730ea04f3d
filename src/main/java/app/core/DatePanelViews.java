package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * View helpers of the date converter panel: rounded backgrounds, dp sizes, colours and its action
 * buttons.
 */
public final class DatePanelViews {
    // The days of the Gregorian months in a common year.
    public static final int[] monthDays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    private DatePanelViews() {
    }

    public static int dp(Context context, float value) {
        return Utils.dpToPx(context, value);
    }

    /** A rounded rectangle filled with fillColor and outlined 1 dp in strokeColor; radius in dp. */
    public static GradientDrawable roundedBackground(Context context, int fillColor, int strokeColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        // The outline is 1 dp at any density, rounded to whole pixels.
        drawable.setStroke(dp(context, 1f), strokeColor);
        // radius is in dp, so 12f is 12 dp, e.g. 36 px at density 3.
        drawable.setCornerRadius(dp(context, radius));
        return drawable;
    }

    /** The theme's key border colour, or without a border a faint shade of the key labels. */
    public static int borderColor(KeyboardTheme theme) {
        KeyBorder border = theme.shape.border;
        return border != null ? border.color : withAlpha(theme.getNormalLabelColor(), 0.15f);
    }

    public static int withAlpha(int color, float alpha) {
        // Replaces the alpha byte. 0.15 gives round(38.25) = 38 (0x26), so 0xFF112233 becomes
        // 0x26112233. alpha must stay within 0 to 1, or the shifted value runs past the top byte.
        return (color & 0xFFFFFF) | (Math.round(alpha * 255f) << 24);
    }

    /** A button in the theme's accent colour that runs onClick when tapped. */
    public static TextView actionButton(Context context, KeyboardTheme theme, String label, Runnable onClick) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setTextSize(15f);
        button.setGravity(Gravity.CENTER);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setTextColor(theme.styleFor(KeyKind.SPECIAL).labelColor);
        // Fill and outline share the accent colour, so no separate border colour shows.
        button.setBackground(roundedBackground(context, theme.accentColor, theme.accentColor, 12f));
        int padding = dp(context, 10f);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(v -> onClick.run());
        return button;
    }
}
