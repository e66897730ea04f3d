package app.core;

public final class NoOpHolder extends Checks {
    /**
     * Shared single instance.
     */
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
