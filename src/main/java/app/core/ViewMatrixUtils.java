/*
 * Accumulates into a matrix the transform from a descendant view's coordinates to a given
 * ancestor's.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewMatrixUtils {
    public static final ThreadLocal matrixCache = new ThreadLocal<>();
    public static final ThreadLocal rectCache = new ThreadLocal<>();

    /**
     * Recursion reaches the highest parent below the ancestor first, so the pre-operations compose
     * from outer to inner. At each level the parent's scroll is subtracted, then the view's offset
     * and any non-identity matrix are applied. If the ancestor is not in the chain, the walk
     * continues up to the topmost View parent.
     */
    public static void transformMatrixToAncestor(ViewParent ancestor, View descendant, Matrix m) {
        ViewParent parent = descendant.getParent();
        if ((parent instanceof View) && parent != ancestor) {
            View parentView = (View) parent;
            transformMatrixToAncestor(ancestor, parentView, m);
            m.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        m.preTranslate(descendant.getLeft(), descendant.getTop());
        if (!descendant.getMatrix().isIdentity()) {
            m.preConcat(descendant.getMatrix());
        }
    }
}
