package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Row actions that do nothing, for rows that only show text.
 */
public final class NoOpListeners {
    /**
     * Stateless and shared; it returns Unit to fit callers typed Function0.
     */
    public static final Function0 IGNORE = () -> Unit.INSTANCE;

    private NoOpListeners() {
    }
}
