package app.core;

import android.view.WindowInsets;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for androidx.core.view.WindowInsetsCompat.Impl21 (package-private in androidx.core): the
 * per-level implementation behind a WindowInsetsCompat, holding the platform insets.
 */
public abstract class BaseInsetsImpl {
    public final WindowInsetsCompat host;
    public final WindowInsets insets;
    /**
     * Null until a caller sets it.
     */
    public WindowInsetsCompat rootInsets;

    public BaseInsetsImpl(WindowInsetsCompat host, WindowInsets insets) {
        this.host = host;
        this.insets = insets;
    }

    /** Below SDK 28 there is no cutout to consume, so the insets stay as they are. */
    public WindowInsetsCompat consumeDisplayCutout() {
        // Returns the same host object, not a copy.
        return this.host;
    }

    public DisplayCutoutCompat getDisplayCutout() {
        // No cutout is known at this level; implementations for later levels override both
        // methods.
        return null;
    }
}
