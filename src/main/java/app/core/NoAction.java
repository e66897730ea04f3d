package app.core;

/**
 * A key that does nothing; KeyboardView never passes it on.
 */
public final class NoAction extends KeyAction {
    /**
     * One shared instance, and no equals override, so it is compared by identity.
     */
    public static final NoAction INSTANCE = new NoAction();
}
