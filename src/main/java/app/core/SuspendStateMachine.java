/*
 * Continuation frame for SuspendFunction.updateData. The spilled fields and label carry that
 * function's local state across suspensions. invokeSuspend stores the resumed result and calls
 * updateData again with this frame, which resumes the function.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object spilledArg4;
    public Ref.ObjectRef spilledArg3;
    public Object spilledArg2;
    public Object spilledArg1;
    public Object spilledArg0;
    public final SuspendFunction owner;
    public int label;
    public Object result;

    public SuspendStateMachine(final SuspendFunction owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;

        // Setting the sign bit marks the label as a resumption. Kotlin's generated state machines
        // test this bit and clear it to tell a resume apart from a fresh call.
        this.label = (this.label | Integer.MIN_VALUE);

        return this.owner.updateData(null, this);
    }

}
