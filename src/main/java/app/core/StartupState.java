/*
 * Holds one process-wide AtomicBoolean flag, false until some caller sets it.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StartupState {
    public static final AtomicBoolean started;

    static {
        started = new AtomicBoolean(false);
    }
}
