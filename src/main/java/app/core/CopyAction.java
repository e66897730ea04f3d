package app.core;

/**
 * Copies the editor's text.
 */
public final class CopyAction extends KeyAction {
    /**
     * The single shared instance; the action holds no state of its own.
     */
    public static final CopyAction INSTANCE = new CopyAction();
}
