package app.core;

/**
 * A view that shows one menu item and exposes the item it was bound to.
 */
public interface MenuItemView {
    Request getItemData();

    void setItemData(Request request);
}
