package app.core;

import android.content.Context;

/**
 * Converts dp sizes to pixels for the views the settings screens build in code.
 */
public final class Dimensions {
    private Dimensions() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
