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

    public SuspendCoroutine(CoroutineContext coroutineContext2, Function2 block) {
        super(coroutineContext2, true, false);
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public final void onStart() {
        Continuation continuation = this.continuation;
        try {
            Continuation continuationIntercepted = IntrinsicsKt.intercepted(continuation);
            DispatchedContinuationKt.resumeCancellableWith(continuationIntercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            resumeWith(KotlinHelpers.createFailure(th));
            throw th;
        }
    }
}
