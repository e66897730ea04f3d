package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Stand-in for the action-mode popup state of androidx.appcompat.app.AppCompatDelegateImpl
 * (package-private in appcompat) that PopupShowRunnable reads and writes.
 */
public abstract class PopupHolder {
    /** Features whose panel menu waits to be invalidated, as bits (1 for feature 0, 4096 for 108). */
    public int pendingFlags;
    /** Whether an invalidation run is posted. */
    public boolean animating;
    public PopupWindow popupWindow;
    /** The action mode view shown in the popup. */
    public View anchorView;
    /**
     * PopupAnimationListener sets this back to null when its fade ends.
     */
    public ViewPropertyAnimatorCompat animator;
    public boolean animationsEnabled;
    public ViewGroup decorView;

    /** Invalidates the panel menu of the given feature. */
    public abstract void dispatchFlag(int featureId);
}
