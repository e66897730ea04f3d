package app.core;

/**
 * Opens the date converter panel.
 */
public final class DateConverterAction extends KeyAction {
    /**
     * The single shared instance; the action holds no state of its own.
     */
    public static final DateConverterAction INSTANCE = new DateConverterAction();
}
