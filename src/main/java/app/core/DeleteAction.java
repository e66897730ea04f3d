package app.core;

/**
 * The backspace key: deletes one character before the cursor; KeyboardView repeats it while held.
 */
public final class DeleteAction extends KeyAction {
    /**
     * The single shared instance; the action holds no state of its own.
     */
    public static final DeleteAction INSTANCE = new DeleteAction();
}
