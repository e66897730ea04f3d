package app.core;

/**
 * Stands in for kotlinx.coroutines.Incomplete (internal), whose getList returns the library's own
 * NodeList: a job state that is not final yet, with its list of handlers (ReadyState here).
 */
public interface IncompleteState {
    /**
     * Can be false while the state is still incomplete, for example for a lazily started job not
     * yet started.
     */
    boolean isActive();

    ReadyState getList();
}
