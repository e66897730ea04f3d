package app.core;

/**
 * Opens the saved texts panel.
 */
public final class SavedTextsAction extends KeyAction {
    public static final SavedTextsAction INSTANCE = new SavedTextsAction();
}
