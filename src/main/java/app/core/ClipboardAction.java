package app.core;

/**
 * Opens the clipboard panel.
 */
public final class ClipboardAction extends KeyAction {
    /**
     * The single shared instance; the action holds no state of its own.
     */
    public static final ClipboardAction INSTANCE = new ClipboardAction();
}
