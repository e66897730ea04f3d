package app.core;

import android.content.Context;
import android.view.View;

import ir.zalleria.keyboard.R;

/**
 * Overflow popup with two uses: mode 0 for a submenu, mode 1 for the overflow menu.
 */
public final class OverflowPopup extends PopupSource {
    public final int mode;
    public final MenuBarPresenter owner;

    public OverflowPopup(MenuBarPresenter menuPresenter, Context context, SubMenuModel subMenu, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, context, view, subMenu, false);
        this.mode = 0;
        this.owner = menuPresenter;
        // Submenus not opened from the action bar anchor to the header view, falling back to the
        // default anchor when there is none.
        if (!subMenu.parentMenu.isActionMenu()) {
            View anchor = menuPresenter.headerAnchor;
            if (anchor == null) {
                anchor = (View) menuPresenter.defaultAnchor;
            }
            this.anchorView = anchor;
        }
        this.menuData = menuPresenter.menuData;
        PopupController popupController = this.popup;
        if (popupController != null) {
            popupController.setMenu(this.menuData);
        }
    }

    public OverflowPopup(MenuBarPresenter menuPresenter, Context context, MenuBuilder menu, AnchorView anchorView) {
        super(R.attr.actionOverflowMenuStyle, 0, context, anchorView, menu, true);
        this.mode = 1;
        this.owner = menuPresenter;
        // Gravity 8388613 is Gravity.END, which keeps the overflow menu on the trailing side.
        this.gravity = 8388613;
        this.menuData = menuPresenter.menuData;
        PopupController popupController = this.popup;
        if (popupController != null) {
            popupController.setMenu(this.menuData);
        }
    }

    @Override
    public final void dismiss() {
        switch (this.mode) {
            case 0:
                this.owner.overflowPopup = null;
                super.dismiss();
                return;
            default:
                MenuBuilder menuBuilder = this.owner.menu;
                if (menuBuilder != null) {
                    // Closing the whole menu first means the overflow does not leave open submenus
                    // behind.
                    menuBuilder.close(true);
                }
                this.owner.openPopup = null;
                super.dismiss();
                return;
        }
    }
}
