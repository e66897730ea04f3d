package app.core;

import android.view.View;

/**
 * Listener with a reset callback and a callback for each view added; EmptyViewListener is its
 * no-op base.
 */
public interface ViewListener {
    /**
     * Listeners that need only one callback can extend EmptyViewListener.
     */
    void onReset();

    void onViewAdded(View view);
}
