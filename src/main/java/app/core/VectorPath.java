package app.core;

import androidx.core.graphics.PathParser;

/**
 * Stand-in for androidx.vectordrawable's private VectorDrawableCompat.VPath: the path data and its
 * fill type (0 winding, otherwise even-odd).
 */
public abstract class VectorPath extends VectorNode {
  public PathParser.PathDataNode[] pathData;
  /**
   * pathData is shared by copied groups, so a change here shows in every copy.
   */
  public int fillType;
}
