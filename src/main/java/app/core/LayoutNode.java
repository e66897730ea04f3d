/*
 * Plain data holder tied to a ConstraintWidget owner, with no methods. order and reversed are
 * fixed at construction. The flags, widget references, children list, indices and weight are
 * public mutable fields that start as false, null, 0 or 0.0.
 */
package app.core;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class LayoutNode {
    public boolean isCollapsed;
    public boolean isHidden;
    public boolean isLocked;
    public boolean isWrapped;
    public ConstraintWidget leftChild;
    public final ConstraintWidget owner;
    public ConstraintWidget rightChild;
    public ConstraintWidget topChild;
    public ConstraintWidget bottomChild;
    public final int order;
    public ConstraintWidget startChild;
    public ConstraintWidget endChild;
    public ArrayList children;
    public final boolean reversed;
    public int endIndex;
    public int startIndex;
    public float weight = 0.0f;

    public LayoutNode(ConstraintWidget owner, int order, boolean reversed) {
        this.owner = owner;
        this.order = order;
        this.reversed = reversed;
    }
}
