package app.core;

public final class NoOpInstance extends KeyAction {
    /**
     * Shared single instance.
     */
    public static final NoOpInstance INSTANCE = new NoOpInstance();
}
