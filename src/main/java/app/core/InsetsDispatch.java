package app.core;

import android.view.View;

/**
 * Stand-in for WindowInsetsAnimationCompat.Impl21.dispatchOnEnd (private in androidx.core). The
 * library walks the view tree and calls each view's registered insets-animation callback; those
 * callbacks sit in private library listeners, so there is nothing this copy can reach, and the call
 * does nothing.
 */
public final class InsetsDispatch {
    private InsetsDispatch() {
    }

    /**
     * The view is never read.
     */
    public static void dispatchEnd(View view) {
    }
}
