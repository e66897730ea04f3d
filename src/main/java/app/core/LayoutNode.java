package app.core;

import java.util.ArrayList;

/**
 * A plain holder. owner, order and reversed are fixed at construction, everything else is set
 * later, and weight starts at 0.
 */
public final class LayoutNode {
    public boolean isCollapsed;
    public boolean isHidden;
    public boolean isLocked;
    public boolean isWrapped;
    public Node leftChild;
    public final Node owner;
    public Node rightChild;
    public Node topChild;
    public Node bottomChild;
    public final int order;
    public Node startChild;
    public Node endChild;
    public ArrayList children;
    public final boolean reversed;
    public int endIndex;
    public int startIndex;
    public float weight = 0.0f;

    public LayoutNode(Node owner, int order, boolean reversed) {
        this.owner = owner;
        this.order = order;
        this.reversed = reversed;
    }
}
