package app.core;

/**
 * Forwards every call to the wrapped continuation. On a successful tryResume, it also writes
 * result, which is always null here, into the collector's guarded state.
 */
public final class ContinuationWrapper implements ResumableTask, Awaiter {
    public final GuardedState collector;
    public final ResumableTaskImpl continuation;
    public final Object result;

    public ContinuationWrapper(GuardedState guardedState, ResumableTaskImpl resumableTaskImpl) {
        this.collector = guardedState;
        this.continuation = resumableTaskImpl;
        this.result = null;
    }

    @Override
    public final void dispatch(Outcome outcome, int i) {
        this.continuation.dispatch(outcome, i);
    }

    @Override
    public final WorkContext getContext() {
        return this.continuation.context;
    }

    @Override
    public final Token tryResume(Object obj, Callback callback) {
        GuardedState guardedState = this.collector;
        Token tryResume = this.continuation.tryResume((UnitValue) obj, new ResumeAction(guardedState, this, 1));
        // The state is updated only when the resume went through. A null token means no resume
        // happened, so the state is left unchanged.
        if (tryResume != null) {
            GuardedState.UPDATER.set(guardedState, this.result);
        }
        return tryResume;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.continuation.resumeWith(obj);
    }

    @Override
    public final void cancel(CancellationCause cancellationCause) {
        this.continuation.cancel(cancellationCause);
    }

    @Override
    public final void completeResume(Object obj) {
        this.continuation.completeResume(obj);
    }
}
