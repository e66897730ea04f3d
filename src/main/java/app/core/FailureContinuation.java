package app.core;

/**
 * Base for callbacks that can also be resumed with a failure.
 */
public abstract class FailureContinuation implements CompletionMarker, Callback {
    public abstract void resumeWithException(Throwable th);
}
