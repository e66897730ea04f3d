/*
 * Immutable holder pairing a MenuPopupWindow with a MenuBuilder and an int id, with no behavior
 * beyond storage.
 */
package app.core;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

public final class Link {

    public final MenuPopupWindow source;
    public final MenuBuilder target;
    public final int id;

    public Link(MenuPopupWindow source, MenuBuilder target, int id) {
        this.source = source;
        this.target = target;
        this.id = id;
    }
}
