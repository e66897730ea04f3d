/*
 * Mutable holder for two view groups, start coordinates and two flags.
 */
package app.core;

import android.view.ViewGroup;

public final class ViewPositionState {
    public ViewGroup contentView;
    public ViewGroup anchorView;
    public int startY;
    public int startX;
    public boolean isDirty;
    public boolean hasAnchor;
}
