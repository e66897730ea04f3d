package app.core;

/**
 * Shared no-op handle: dispose does nothing, it never takes a child's cancellation, and it has no
 * parent.
 */
public final class NonDisposableHandle implements DisposableHandle, ChildState {

    public static final NonDisposableHandle instance = new NonDisposableHandle();

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        // False means the cancellation is never accepted or passed on.
        return false;
    }

    @Override
    public final CoroutineJob getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
