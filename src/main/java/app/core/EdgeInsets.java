/*
 * Immutable four-sided insets that convert to and from android.graphics.Insets. The of factory
 * returns the shared NONE instance whenever all four sides are zero, and fromInsets and union both
 * go through it. equals and hashCode compare all four fields, so an all-zero value built with the
 * constructor still equals NONE.
 */
package app.core;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);

    public final int bottom;

    public final int left;

    public final int right;

    public final int top;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the maximum of each side separately. For example, (0,24,0,0) and (0,10,0,48) give
     * (0,24,0,48).
     */
    public static EdgeInsets union(EdgeInsets a, EdgeInsets b) {
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        return (left == 0 && top == 0 && right == 0 && bottom == 0) ? NONE : new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class match rather than instanceof.
        if (obj == null || EdgeInsets.class != obj.getClass()) {
            return false;
        }
        EdgeInsets other = (EdgeInsets) obj;
        return this.bottom == other.bottom && this.left == other.left && this.right == other.right && this.top == other.top;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in left, top, right, bottom order, matching the
        // fields equals compares.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }
}
