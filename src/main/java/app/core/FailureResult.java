package app.core;

/**
 * Holds the throwable that caused a failed result.
 */
public final class FailureResult extends ResultState {
    public final Throwable error;
    public FailureResult(Throwable th) {
        this.error = th;
    }
}
