package app.core;

public final class SuspendCoroutine extends ContinuationBase {
    public final ContinuationHandle continuation;

    public SuspendCoroutine(CoroutineContext2 coroutineContext2, SuspendBlock block) {
        super(coroutineContext2, false);
        this.continuation = StdlibHelpers.createCoroutine(this, this, block);
    }

    @Override
    public final void onStart() {
        ContinuationHandle continuation = this.continuation;
        try {
            ContinuationHandle continuationIntercepted = StdlibHelpers.intercepted(continuation);
            ClipResultFactory.startCoroutine(continuationIntercepted, UnitValue.INSTANCE, null);
        } catch (Throwable th) {
            resumeWith(StdlibHelpers.failure(th));
            throw th;
        }
    }
}
