package app.core;

import android.view.View;

/**
 * Stand-in for ConstraintSet's private VISIBILITY_FLAGS: attribute value 0, 1, 2 to View
 * visibility.
 */
public final class StateTables {
  /**
   * Indexed by attribute value; any value above 2 throws.
   */
  public static final int[] stateMap = {View.VISIBLE, View.INVISIBLE, View.GONE};

  private StateTables() {}
}
