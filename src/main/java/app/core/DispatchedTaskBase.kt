/*
 * Runs a dispatched coroutine resumption as a scheduler task. It installs the continuation's
 * thread context and takes the saved state from the subclass. It then resumes the continuation
 * with a value, with the state's exception, or with the job's cancellation. Subclasses supply the
 * delegate, the state and the cancel hook, and can reshape the state through successfulResult and
 * exceptionOf. Any error thrown by this machinery or by afterTask is wrapped in
 * CoroutinesInternalError and passed to the context's exception handler.
 */
package app.core

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.isCancellableMode
import kotlinx.coroutines.scheduling.NonBlockingContext
import kotlinx.coroutines.scheduling.Task
import kotlinx.coroutines.updateUndispatchedCompletion
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

@OptIn(InternalCoroutinesApi::class)
internal abstract class DispatchedTaskBase(
    @JvmField var resumeMode: Int
) : Task(0L, NonBlockingContext) {

    /**
     * Must return a DispatchedContinuation, because run casts it and otherwise ends in
     * handleFatalError.
     */
    abstract fun getDelegate(): Continuation<Any?>

    abstract fun takeState(): Any?

    abstract fun cancelInternal(state: Any?, cause: CancellationException)

    open fun successfulResult(state: Any?): Any? = state

    /**
     * A state counts as failed only when it is CompletedExceptionally.
     */
    open fun exceptionOf(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = getDelegate() as DispatchedContinuation<Any?>
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val context = continuation.context
            // Installs the coroutine's thread-local elements, and oldValue is what must be put
            // back afterwards.
            val oldValue = updateThreadContext(context, countOrElement)
            // When elements were installed, an undispatched completion may take over restoring
            // them, and then the finally block skips the restore.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                val stateContext = continuation.context
                val state = takeState()
                val exception = exceptionOf(state)
                // Only a cancellable resume looks at the job; an inactive job turns the resume into a failure
                val job = if (exception == null && resumeMode.isCancellableMode) {
                    stateContext[Job]
                } else {
                    null
                }
                // Example: in cancellable mode with a normal state but a cancelled Job,
                // cancelInternal is told, and the continuation resumes with the job's
                // CancellationException instead of the value.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    cancelInternal(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(successfulResult(state)))
                }
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask runs even when resuming threw, and its own failure is captured rather than
            // thrown, so both errors get reported together.
            val result = runCatching { taskContext.afterTask() }
            handleFatalError(fatalException, result.exceptionOrNull())
        }
    }

    fun handleFatalError(exception: Throwable?, finallyException: Throwable?) {
        val cause = exception
        if (cause == null && finallyException == null) return

        val final = when {
            // When both failed, the resume error is reported with the afterTask error attached as
            // suppressed.
            cause != null && finallyException != null -> cause.apply {
                addSuppressed(finallyException)
            }
            cause != null -> cause
            else -> finallyException!!
        }

        val fatal = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            final
        )

        val context = getDelegate().context
        handleCoroutineException(context, fatal)
    }
}
