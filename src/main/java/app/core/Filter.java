package app.core;

/**
 * Decides per Request whether it passes.
 */
public interface Filter {
    boolean accept(Request request);
}
