package app.core;

/**
 * Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup (package-private in appcompat): the
 * menu popup that keeps itself open while a submenu opens. Only its close flag is used here.
 */
public abstract class StandardMenuPopup extends PopupModel {
    /** Set while a submenu's parent closes, so the close skips its exit animation. */
    public boolean shouldCloseImmediately;
}
