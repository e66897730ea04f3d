/*
 * Callbacks for reported visibility changes and for visibility requests.
 */
package app.core;

public interface VisibilityListener {
    void onVisibilityChanged(int visibility);

    void onVisibilityRequested(int visibility);
}
