package app.core;

/**
 * Keeps the call's state across suspension for owner.execute.
 */
public final class SuspendStateMachine extends ContinuationImpl {
    public CoroutineBody spilledArg4;
    public ExceptionHolder spilledArg3;
    public Object spilledArg2;
    public Object spilledArg1;
    public Object spilledArg0;
    public final SuspendFunction owner;
    public int label;
    public Object result;

    public SuspendStateMachine(final SuspendFunction suspend, final Continuation continuation) {
        super(continuation);
        this.owner = suspend;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;

        // Sets the sign bit of label. The call passes null in place of arguments, so the state
        // kept on this object has to carry them.
        this.label = (this.label | Integer.MIN_VALUE);

        return this.owner.execute(null, this);
    }

}
