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

/**
 * When checkedIndex is 0 or more, the expanded item is hidden from the list. The count drops by
 * one, and positions at or after that index shift up by one in the source list.
 */
public final class MenuListAdapter extends BaseAdapter {
    public boolean forceShowIcon;
    public int checkedIndex = -1;
    public final boolean useAllItems;
    public final LayoutInflater inflater;
    public final MenuBuilder menu;
    public final int itemLayout;

    public MenuListAdapter(MenuBuilder menuModel, LayoutInflater layoutInflater, boolean z, int i) {
        this.useAllItems = z;
        this.inflater = layoutInflater;
        this.menu = menuModel;
        this.itemLayout = i;
        updateCheckedIndex();
    }

    /**
     * Sets checkedIndex to the position of the expanded item in visibleItems, or -1 if no item is
     * expanded or it is not found.
     */
    public final void updateCheckedIndex() {
        MenuBuilder menuModel = this.menu;
        MenuItemImpl request = menuModel.getExpandedItem();
        if (request != null) {
            menuModel.flagActionItems();
            ArrayList arrayList = this.useAllItems ? menuModel.getVisibleItems() : menuModel.getNonActionItems();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((MenuItemImpl) arrayList.get(i)) == request) {
                    this.checkedIndex = i;
                    return;
                }
            }
        }
        this.checkedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final MenuItemImpl getItem(int i) {
        MenuBuilder menuModel = this.menu;
        ArrayList items;
        if (this.useAllItems) {
            menuModel.flagActionItems();
            items = menuModel.getVisibleItems();
        } else {
            items = menuModel.getNonActionItems();
        }
        int i2 = this.checkedIndex;
        // Example: with checkedIndex 2, adapter position 2 maps to source item 3, which skips the
        // hidden item.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (MenuItemImpl) items.get(i);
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
        int i = this.checkedIndex;
        int size = items.size();
        return i < 0 ? size : size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayout, viewGroup, false);
        }
        View itemView = view;
        int i2 = getItem(i).getGroupId();
        // The first row compares against itself, so no divider is drawn above it. Later rows show
        // a divider only where the group id changes.
        int i3 = i - 1;
        int i4 = i3 >= 0 ? getItem(i3).getGroupId() : i2;
        ((ListMenuItemView) itemView).setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && i2 != i4);
        MenuView.ItemView menuItemView = (MenuView.ItemView) itemView;
        if (this.forceShowIcon) {
            ((ListMenuItemView) itemView).setForceShowIcon(true);
        }
        menuItemView.initialize(getItem(i), 0);
        return itemView;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        updateCheckedIndex();
        super.notifyDataSetChanged();
    }
}
