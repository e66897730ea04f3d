package app.core

import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/**
 * Stands in for kotlinx.coroutines.CancellableContinuationImpl as CancelResumeHandler uses it (its
 * isReusable is private there): the continuation a parent job's cancellation is passed on to.
 */
interface ResumableContinuation {
    /** The continuation this one resumes; a DispatchingContinuation when reusable. */
    val delegate: Continuation<*>

    /** The cause to cancel with when parent is cancelled (getContinuationCancellationCause). */
    fun cancellationCause(parent: Job): Throwable

    fun isReusable(): Boolean

    /**
     * This returns whether this call cancelled the continuation. It returns false if the
     * continuation was already completed or cancelled.
     */
    fun cancel(cause: Throwable?): Boolean

    fun detachChild()
}
