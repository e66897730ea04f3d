/*
 * Lays a CoordinatorLayout child out, then records the child's laid-out position in an
 * OffsetTracker. A top offset stored in pendingOffsetTop before layout is applied there once and
 * then cleared.
 */
package app.core;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public OffsetTracker offsetHelper;
    public int pendingOffsetTop = 0;

    public ScrollBehavior() {}

    /**
     * Public, non-final hook; by default the parent's standard layout places the child.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.onLayoutChild(view, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutChild(coordinatorLayout, view, layoutDirection);
        // The tracker is created on the first layout and reused, bound to that first view.
        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetTracker(view);
        }
        OffsetTracker tracker = this.offsetHelper;
        View trackedView = tracker.view;
        // The base position is re-read after every layout, so offsets stay relative to where the
        // parent placed the child.
        tracker.layoutTop = trackedView.getTop();
        tracker.layoutLeft = trackedView.getLeft();
        this.offsetHelper.onViewLayout();
        // E.g. a pending 40 sets offsetTop to 40, applies it and resets the pending value to 0; 0
        // means nothing is pending.
        int pendingTop = this.pendingOffsetTop;
        if (pendingTop == 0) {
            return true;
        }
        OffsetTracker pendingTracker = this.offsetHelper;
        if (pendingTracker.offsetTop != pendingTop) {
            pendingTracker.offsetTop = pendingTop;
            pendingTracker.onViewLayout();
        }
        this.pendingOffsetTop = 0;
        return true;
    }

    public ScrollBehavior(int unused) {
        super();
    }
}
