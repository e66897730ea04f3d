/*
 * Runs a coroutine whose body is created unstarted in the constructor and dispatched only when
 * onStart runs, through the context's interceptor with cancellation checks.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class SuspendCoroutine extends AbstractCoroutine {
    public final Continuation continuation;

    public SuspendCoroutine(CoroutineContext context, Function2 block) {
        super(context, true, false);
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public final void onStart() {
        Continuation continuation = this.continuation;
        // If dispatch throws, the coroutine is first completed with that failure and the exception
        // is then rethrown to the caller.
        try {
            Continuation continuationIntercepted = IntrinsicsKt.intercepted(continuation);
            DispatchedContinuationKt.resumeCancellableWith(continuationIntercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            resumeWith(kotlin.ResultKt.createFailure(th));
            throw th;
        }
    }
}
