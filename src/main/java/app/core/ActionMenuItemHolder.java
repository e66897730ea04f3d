package app.core;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemHolder extends ViewHolder2 {
    public final ActionMenuItemView itemView;

    public ActionMenuItemHolder(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.itemView = actionMenuItemView;
    }

    @Override
    public final PopupState getPopup() {
        // Returns null when the item has no data or no popup source.
        MenuItemData menuItemData = this.itemView.p;
        if (menuItemData != null) {
            PopupSource popupSource = ((MenuItemWrapper) menuItemData).item.popupSource;
            if (popupSource != null) {
                return popupSource.getPopup();
            }
            return null;
        }
        return null;
    }

    @Override
    public final boolean hasVisiblePopup() {
        Filter filter;
        ActionMenuItemView actionMenuItemView = this.itemView;
        // A popup is only reported when the filter is set and accepts the item, and after that it
        // must exist and be showing.
        if ((filter = actionMenuItemView.n) != null && filter.accept(actionMenuItemView.k)) {
            PopupState popup = getPopup();
            return popup != null && popup.isShowing();
        }
        return false;
    }
}
