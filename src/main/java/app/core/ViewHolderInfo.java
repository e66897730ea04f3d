/*
 * Mutable record of a view holder and its left, top, right and bottom bounds.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ViewHolderInfo {

    public ViewHolder holder;

    public int left;

    public int top;

    public int right;

    public int bottom;
}
