package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Stand-in for the LifecycleEventObserver lambda inside androidx.lifecycle.repeatOnLifecycle (not
 * reachable outside lifecycle-runtime-ktx): starts the block in [scope] at [startEvent], cancels it
 * at [cancelEvent], and resumes [continuation] once the lifecycle is destroyed.
 */
class LifecycleRepeatObserver(
    private val startEvent: Lifecycle.Event?,
    private val launchedJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val cancelEvent: Lifecycle.Event?,
    private val continuation: CancellableContinuation<Unit>,
    private val mutex: Mutex,
    private val block: suspend CoroutineScope.() -> Unit,
) : LifecycleEventObserver {
    /**
     * Runs for every lifecycle event and checks start, then cancel, then destroy. The start branch
     * returns early, so one event never both launches and cancels.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == startEvent) {
            // The mutex keeps a new run from starting before the cancelled one has finished.
            launchedJob.element = scope.launch {
                // coroutineScope holds the lock until every child the block launched has finished,
                // not just the block's own body. Only then can the next run start.
                mutex.withLock { coroutineScope { block() } }
            }
            return
        }
        if (event == cancelEvent) {
            // Cancelling only signals the job. A new run still waits on the mutex until this one
            // has unwound.
            launchedJob.element?.cancel()
            launchedJob.element = null
        }
        // This is checked even after a cancel match, so a cancelEvent of ON_DESTROY both stops the
        // run and resumes the caller.
        if (event == Lifecycle.Event.ON_DESTROY) {
            continuation.resume(Unit)
        }
    }
}
