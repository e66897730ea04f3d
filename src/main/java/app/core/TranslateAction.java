package app.core;

/**
 * Opens the translate panel.
 */
public final class TranslateAction extends KeyAction {
    public static final TranslateAction INSTANCE = new TranslateAction();
}
