package app.core;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Stand-in for the Material insets-animation callback that keeps a view still while the window
 * insets animate (its state is private in Material): the view, a location buffer, the screen y
 * recorded at prepare time and the translation applied since.
 */
public abstract class InsetsHost {
    public final View view;
    /**
     * This buffer is reused by every frame's location lookup, so the per-frame callback allocates
     * nothing.
     */
    public final int[] location = new int[2];
    /**
     * Screen y from prepare time. Later frames compare against it to find how far the view moved.
     */
    public int startY;
    /**
     * Translation applied so far. It is kept so the next frame can adjust relative to it.
     */
    public int offsetY;

    public InsetsHost(View view) {
        this.view = view;
    }

    /** Called on every animation frame with the current insets and the running animations. */
    public abstract void onAnimationProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations);
}
