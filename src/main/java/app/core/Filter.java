/*
 * Predicate over menu items: accept returns whether the given item passes.
 */
package app.core;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface Filter {
    boolean accept(MenuItemImpl request);
}
