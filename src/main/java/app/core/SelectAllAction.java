package app.core;

/**
 * Selects all of the editor's text.
 */
public final class SelectAllAction extends KeyAction {
    public static final SelectAllAction INSTANCE = new SelectAllAction();
}
