/*
 * An abstract coroutine callback that is both NotCompleted and a Function1, and that can receive a
 * failure.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.NotCompleted;

public abstract class FailureContinuation implements NotCompleted, Function1 {
    public abstract void resumeWithException(Throwable error);
}
