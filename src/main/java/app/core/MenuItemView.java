/*
 * Interface for views that hold a menu item and allow it to be replaced.
 */
package app.core;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemView {
    MenuItemImpl getItemData();

    void setItemData(MenuItemImpl itemData);
}
