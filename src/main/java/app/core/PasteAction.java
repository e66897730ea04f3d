package app.core;

/**
 * Pastes the clipboard into the editor.
 */
public final class PasteAction extends KeyAction {
    /**
     * One shared instance serves every use, since the action has no fields.
     */
    public static final PasteAction INSTANCE = new PasteAction();
}
