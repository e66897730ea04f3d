package app.core;

/**
 * Stand-in for the menu item hover listener inside androidx.appcompat.view.menu.CascadingMenuPopup
 * (an anonymous class in a package-private one): it knows the popup it belongs to.
 */
public final class MenuHoverHandler {
    /**
     * Fixed at construction; the handler belongs to one popup.
     */
    public final StandardMenuPopup popup;

    public MenuHoverHandler(StandardMenuPopup popup) {
        this.popup = popup;
    }
}
