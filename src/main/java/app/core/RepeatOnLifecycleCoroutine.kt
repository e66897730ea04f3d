/*
 * Suspends while a LifecycleRepeatObserver, registered on the lifecycle, holds the events that
 * start and cancel block, the scope to launch in, a mutex and this coroutine's continuation. It
 * returns at once if the lifecycle is already DESTROYED. Whether the wait ends normally or by
 * cancellation, the finally block cancels any job stored in the reference and removes the
 * observer.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

class RepeatOnLifecycleCoroutine(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend fun run() {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // Ref holders let the finally block reach the job and the observer that are created inside
        // the suspend lambda.
        val launchedJobRef = Ref.ObjectRef<Job?>()
        val observerRef = Ref.ObjectRef<LifecycleEventObserver?>()
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                // event at which the block is started once the target state is reached
                val startEvent = when (state.ordinal) {
                    2 -> Lifecycle.Event.ON_CREATE
                    3 -> Lifecycle.Event.ON_START
                    4 -> Lifecycle.Event.ON_RESUME
                    else -> null
                }
                // downFrom gives the event that leaves state, such as ON_STOP for STARTED, and
                // null for DESTROYED or INITIALIZED.
                val cancelEvent = Lifecycle.Event.downFrom(state)
                val mutex = Mutex(false)
                val observer = LifecycleRepeatObserver(
                    startEvent,
                    launchedJobRef,
                    scope,
                    cancelEvent,
                    continuation,
                    mutex,
                    block
                )
                observerRef.element = observer
                lifecycle.addObserver(observer)
            }
        } finally {
            launchedJobRef.element?.cancel(null)
            observerRef.element?.let {
                lifecycle.removeObserver(it)
            }
        }
    }

}
