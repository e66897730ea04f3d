package app.core;

import kotlin.jvm.functions.Function0;

/** The taps of the about page's and the root guide's rows that only show text: they do nothing. */
public final class RowActions {
    /**
     * Every row shares NoOpListeners.IGNORE. To give a row its own tap, replace its field here.
     */
    public static final Function0 VERSION = NoOpListeners.IGNORE;
    public static final Function0 PACKAGE = NoOpListeners.IGNORE;
    public static final Function0 STORE = NoOpListeners.IGNORE;
    public static final Function0 capabilityRow = NoOpListeners.IGNORE;
    public static final Function0 deviceRow = NoOpListeners.IGNORE;
    public static final Function0 guideRow = NoOpListeners.IGNORE;
    public static final Function0 blockedRow = NoOpListeners.IGNORE;

    private RowActions() {
    }
}
