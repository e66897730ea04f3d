package app.core;

/**
 * Opens the emoji panel.
 */
public final class EmojiAction extends KeyAction {
    /**
     * EmojiAction declares no fields, so one instance serves every key.
     */
    public static final EmojiAction INSTANCE = new EmojiAction();
}
