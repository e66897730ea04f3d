package app.core;

/**
 * Shared single instance of the empty input contract.
 */
public final class EmptyInputContract extends InputContract {
    public static final EmptyInputContract INSTANCE = new EmptyInputContract();
}
