package app.core;

public final class BodyContinuation extends SuspendFrame {
    public CoroutineBody cachedBody;
    public Object result;
    public int labelBits;
    public final CoroutineBody body;

    public BodyContinuation(CoroutineBody body, ResumePoint continuation) {
        super(continuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the high bit marks this call as a resumption
        this.labelBits |= Integer.MIN_VALUE;
        // The body reads result and the label from this frame to continue from where it suspended.
        return this.body.execute(this);
    }
}
