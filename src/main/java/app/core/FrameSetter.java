package app.core;

import android.view.View;

/**
 * Stand-in for androidx.transition's package-private ViewUtilsApi21/ViewUtilsBase: the base that
 * ViewFrameSetter overrides. This base does nothing.
 */
public abstract class FrameSetter {

  /**
   * A call on a plain FrameSetter changes nothing, and only subclasses move the view.
   */
  public void setFrame(View view, int left, int top, int right, int bottom) {}
}
