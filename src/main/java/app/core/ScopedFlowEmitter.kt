/*
 * Runs each value from a flow in its own child coroutine and cancels the previous child first, so
 * only the latest value's work stays active.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ScopedFlowEmitter(
    private val result: DataHolder,
    private val scope: CoroutineScope,
    private val owner: BillingHost,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val previousChildJob = result.job
        if (previousChildJob != null) {
            previousChildJob.cancel(CancellationException("Child of the scoped flow was cancelled"))
            // Waiting for the old child to finish cancelling keeps two children from running at
            // once.
            previousChildJob.join()
        }

        val newChildJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            sessionCollectCoroutine(owner, downstream, value)
        }

        result.job = newChildJob
    }
}
