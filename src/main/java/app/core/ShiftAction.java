package app.core;

/**
 * The shift key: cycles off, one-shot and locked.
 */
public final class ShiftAction extends KeyAction {
    /**
     * Declares no fields of its own, so one instance serves every shift key.
     */
    public static final ShiftAction INSTANCE = new ShiftAction();
}
