/*
 * Adapts a MenuBuilder for a ListView. The list shows either all visible items or only the
 * non-action items. The menu's expanded item, if there is one, is hidden from the list:
 * updateCheckedIndex stores its position, getCount drops one row, and getItem skips over that
 * position. notifyDataSetChanged recomputes the position before the list redraws, so count and
 * items stay in step.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public final class MenuListAdapter extends BaseAdapter {
    public boolean forceShowIcon;
    /**
     * The position of the expanded item in the chosen item list, or -1 when there is none. It is
     * this item that is hidden.
     */
    public int checkedIndex = -1;
    /**
     * True means all visible items are listed. False means only the non-action items are listed.
     */
    public final boolean useAllItems;
    public final LayoutInflater inflater;
    public final MenuBuilder menu;
    public final int itemLayout;

    public MenuListAdapter(MenuBuilder menu, LayoutInflater inflater, boolean useAllItems, int itemLayout) {
        this.useAllItems = useAllItems;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayout = itemLayout;
        updateCheckedIndex();
    }

    public final void updateCheckedIndex() {
        MenuBuilder menuModel = this.menu;
        MenuItemImpl expandedItem = menuModel.getExpandedItem();
        if (expandedItem != null) {
            // flagActionItems runs first so the split between action and non-action items is
            // current before the list is read.
            menuModel.flagActionItems();
            ArrayList items = this.useAllItems ? menuModel.getVisibleItems() : menuModel.getNonActionItems();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                // Items are matched by reference. The first match wins, and if nothing matches the
                // index falls through to -1.
                if (items.get(i) == expandedItem) {
                    this.checkedIndex = i;
                    return;
                }
            }
        }
        this.checkedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final MenuItemImpl getItem(int position) {
        MenuBuilder menuModel = this.menu;
        ArrayList items;
        if (this.useAllItems) {
            menuModel.flagActionItems();
            items = menuModel.getVisibleItems();
        } else {
            items = menuModel.getNonActionItems();
        }
        int hiddenIndex = this.checkedIndex;
        // Rows at or after the hidden position move one item down. For example, with items A, B, C
        // and B hidden at index 1, position 0 gives A and position 1 gives C.
        if (hiddenIndex >= 0 && position >= hiddenIndex) {
            position++;
        }
        return (MenuItemImpl) items.get(position);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        MenuBuilder menuModel = this.menu;
        ArrayList items;
        if (this.useAllItems) {
            menuModel.flagActionItems();
            items = menuModel.getVisibleItems();
        } else {
            items = menuModel.getNonActionItems();
        }
        int hiddenIndex = this.checkedIndex;
        int size = items.size();
        // When one item is hidden, the count is one less. In the example of three items with one
        // hidden, it returns 2.
        return hiddenIndex < 0 ? size : size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused. Only a null view causes itemLayout to be inflated.
        if (view == null) {
            view = this.inflater.inflate(this.itemLayout, parent, false);
        }
        View itemView = view;
        int groupId = getItem(position).getGroupId();
        int previous = position - 1;
        // The first row compares against itself, so it never gets a divider. A divider is shown
        // only where the group id changes from the row above and the menu enables group dividers.
        int previousGroupId = previous >= 0 ? getItem(previous).getGroupId() : groupId;
        ((ListMenuItemView) itemView).setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && groupId != previousGroupId);
        MenuView.ItemView menuItemView = (MenuView.ItemView) itemView;
        if (this.forceShowIcon) {
            ((ListMenuItemView) itemView).setForceShowIcon(true);
        }
        // The item is bound last, after the divider and icon settings have been applied.
        menuItemView.initialize(getItem(position), 0);
        return itemView;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // The hidden index is recomputed before listeners are notified, so the redraw sees the
        // current count.
        updateCheckedIndex();
        super.notifyDataSetChanged();
    }
}
