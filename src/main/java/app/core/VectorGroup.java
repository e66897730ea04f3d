package app.core;

import android.graphics.Matrix;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/**
 * Stand-in for androidx.vectordrawable's package-private VectorDrawableCompat.VGroup, with the
 * members VectorTree uses: its children, its own (pivot) matrix and the combined matrix it is drawn
 * with.
 */
public class VectorGroup extends VectorNode {
  public final Matrix groupMatrix = new Matrix();
  public final Matrix pivotMatrix = new Matrix();
  public final ArrayList<VectorNode> children = new ArrayList<>();

  public VectorGroup() {}

  /** Copies the group and, recursively, its child groups; paths are shared with the original. */
  public VectorGroup(VectorGroup copy, ArrayMap<String, Object> targetsByName) {
    // Only the pivot matrix is copied; groupMatrix starts as the identity.
    pivotMatrix.set(copy.pivotMatrix);
    for (VectorNode child : copy.children) {
      // Groups recurse, so the copy has the same tree shape. Paths are the same objects in both
      // trees, so a change to one shows in the other.
      children.add(child instanceof VectorGroup ? new VectorGroup((VectorGroup) child, targetsByName) : child);
    }
  }
}
