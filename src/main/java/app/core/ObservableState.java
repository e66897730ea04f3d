package app.core;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Base for state objects holding keyed entries and an insertion-ordered set of listeners.
 */
public abstract class ObservableState {

    public final HashMap entries = new HashMap<>();

    public final LinkedHashSet listeners = new LinkedHashSet<>();

    /** Hook for subclasses; does nothing by default. */
    public void update() {
    }
}
