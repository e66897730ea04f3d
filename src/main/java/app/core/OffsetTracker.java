package app.core;

import android.view.View;

/**
 * Stand-in for Material's package-private appbar.ViewOffsetHelper (private fields), with the
 * members ScrollBehavior uses: it keeps the view offset from its laid-out position.
 */
public class OffsetTracker {
  public final View view;
  public int layoutTop;
  public int layoutLeft;
  public int offsetTop;
  public int offsetLeft;

  public OffsetTracker(View view) {
    this.view = view;
  }

  /** Moves the view so it sits offsetTop and offsetLeft away from where it was laid out. */
  public void onViewLayout() {
    // view.getTop() - layoutTop is the offset already applied, so only the difference moves. For
    // example, offsetTop 10 with 4 applied moves 6. layoutTop must come from layout before any
    // offset.
    view.offsetTopAndBottom(offsetTop - (view.getTop() - layoutTop));
    view.offsetLeftAndRight(offsetLeft - (view.getLeft() - layoutLeft));
  }
}
