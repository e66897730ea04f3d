package app.core

import kotlinx.coroutines.Job

/**
 * Stands in for the kotlinx.coroutines job-node handler that CancelResumeHandler extends (internal
 * CancelHandler / JobNode): called with the cause when the job it is installed on ([state]) is
 * cancelled.
 */
abstract class CancelHandler : (Throwable?) -> Unit {
    /** The job this handler is installed on. */
    lateinit var state: Job

    /**
     * Runs with the cause when state is cancelled; the cause may be null.
     */
    abstract override fun invoke(cause: Throwable?)

    abstract fun cancel(cause: Throwable?)
}
