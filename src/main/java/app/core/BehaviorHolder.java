/*
 * Declares one accessor that returns a CoordinatorLayout behavior for an implementing object.
 */
package app.core;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public interface BehaviorHolder {

    CoordinatorLayout.Behavior getBehavior();
}
