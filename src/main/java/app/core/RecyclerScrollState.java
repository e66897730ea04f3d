/*
 * A mutable holder that pairs a RecyclerView with an enabled flag, start and end positions, and an
 * offset.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollState {
    public boolean isEnabled;
    public int startPosition;
    public int endPosition;
    public int offset;
    public RecyclerView recyclerView;
}
