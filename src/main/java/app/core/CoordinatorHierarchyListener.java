/*
 * Hierarchy-change listener attached to a CoordinatorLayout that passes child add and remove
 * callbacks on to the listener that CoordinatorLayoutAccess.hierarchyListener returns for that
 * layout, and skips passing them on when it returns null. Removal first tells the layout through
 * CoordinatorLayoutAccess.onChildViewsChanged.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Forwards hierarchy changes to the listener set on a {@link CoordinatorLayout}. */
public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
  public final CoordinatorLayout coordinatorLayout;

  public CoordinatorHierarchyListener(final CoordinatorLayout coordinatorLayout) {
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
    public final void onChildViewAdded(final View parent, final View child) {
        ViewGroup.OnHierarchyChangeListener listener = CoordinatorLayoutAccess.hierarchyListener(this.coordinatorLayout);
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

  @Override
    public final void onChildViewRemoved(final View parent, final View child) {
        // This runs before the listener lookup, so it happens even when no listener is set;
        // onChildViewAdded makes no such call.
        CoordinatorLayoutAccess.onChildViewsChanged(this.coordinatorLayout, 2);
        ViewGroup.OnHierarchyChangeListener listener = CoordinatorLayoutAccess.hierarchyListener(this.coordinatorLayout);
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
