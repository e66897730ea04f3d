package app.core;

import android.content.Context;

import java.util.List;

/** The key layout page's dp sizes and the end of its step list. */
public final class KeyLayoutHelpers {
    private KeyLayoutHelpers() {
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 6dp at density 2.625 is 15.75, so 16 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** buildList's end: the list the steps were added to. */
    public static List buildChecked(StepList steps) {
        return steps;
    }
}
