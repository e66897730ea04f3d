package app.core;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** The root guide's helpers: failed steps, step lists (as the Kotlin runtime builds them) and dp sizes. */
public final class Util {
    private Util() {
    }

    public static ResultFailure createFailure(Throwable exception) {
        return new ResultFailure(exception);
    }

    public static List build(StepList steps) {
        // The result is a read-only view, not a copy: later changes to steps still show through
        // it.
        return Collections.unmodifiableList(steps);
    }

    public static int dp(Context context, float dp) {
        return PanelViews.dpToPx(context, dp);
    }
}
