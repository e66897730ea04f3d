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

  /**
   * Additions are only forwarded; the layout itself is not notified.
   */
  @Override
    public final void onChildViewAdded(final View view, final View view2) {
        // The listener is read at call time, so one set after construction is still reached. When
        // it is null, nothing is forwarded.
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = CoordinatorLayoutAccess.hierarchyListener(this.coordinatorLayout);
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, view2);
        }
    }

  @Override
    public final void onChildViewRemoved(final View view, final View view2) {
        // The layout handles the removal before the user listener is called.
        CoordinatorLayoutAccess.onChildViewsChanged(this.coordinatorLayout, 2);
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = CoordinatorLayoutAccess.hierarchyListener(this.coordinatorLayout);
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, view2);
        }
    }
}
