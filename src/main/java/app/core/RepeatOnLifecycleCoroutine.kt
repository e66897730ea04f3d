package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

class RepeatOnLifecycleCoroutine(
    private val lifecycle: LifecycleOwnerHolder,
    private val state: LifecycleState,
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend fun run() {
        // Returns at once if the lifecycle is already destroyed, because the observer would never
        // fire.
        if ((lifecycle as StateRegistry).state == LifecycleState.DESTROYED) {
            return
        }
        // The holders let the finally block reach the job and observer created inside the
        // suspending lambda.
        val launchedJob = ClipResult()
        val observerJob = ClipResult()
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                // event at which the block is started once the target state is reached
                val startEvent = when (state.ordinal) {
                    2 -> LifecycleEvent.ON_CREATE
                    3 -> LifecycleEvent.ON_START
                    4 -> LifecycleEvent.ON_RESUME
                    else -> null
                }
                // This is the event that moves the lifecycle below the target state and cancels
                // the running block.
                val cancelEvent = LifecycleEvents.downFrom(state)
                val mutex = Mutex(false)
                val observer = LifecycleRepeatObserver(
                    startEvent,
                    launchedJob,
                    scope,
                    cancelEvent,
                    continuation,
                    mutex,
                    block
                )
                observerJob.value = observer
                lifecycle.addObserver(observer)
            }
        } finally {
            (launchedJob.value as Job?)?.cancel(null)
            (observerJob.value as LifecycleWatcher?)?.let {
                lifecycle.removeObserver(it)
            }
        }
    }

}
