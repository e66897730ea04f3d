/*
 * Deferred task that first closes the submenu open from a parent link, if there is one. It then
 * opens the given item's submenu when the item is enabled and has one.
 */
package app.core;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class SubMenuOpener implements Runnable {

    public final MenuHoverHandler holder;

    public final MenuBuilder menu;

    public final MenuItem item;

    public final Link parent;

    public SubMenuOpener(MenuHoverHandler holder, Link parent, MenuItemImpl item, MenuBuilder menu) {
        this.holder = holder;
        this.parent = parent;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public final void run() {
        Link link = this.parent;
        if (link != null) {
            // shouldCloseImmediately is set only around this close, so only this closing happens
            // at once.
            MenuHoverHandler hoverHandler = this.holder;
            ((StandardMenuPopup) hoverHandler.popup).shouldCloseImmediately = true;
            link.target.close(false);
            ((StandardMenuPopup) hoverHandler.popup).shouldCloseImmediately = false;
        }

        MenuItem menuItem = this.item;
        if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
            // Flag 4 is the same value PopupModel passes for clicks in a StandardMenuPopup.
            this.menu.performItemAction(menuItem, null, 4);
        }
    }
}
