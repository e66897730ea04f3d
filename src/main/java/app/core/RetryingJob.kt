/*
 * Runs retryBlock on messages received from step, one per pending count, until decrementing
 * counter reaches zero.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import java.util.concurrent.atomic.AtomicInteger

class RetryingJob(
    private val counter: AtomicInteger,
    private val scope: CoroutineScope,
    private val retryBlock: suspend (Any?) -> Unit,
    private val step: ReceiveChannel<Any?>
) {
    // Handles queued messages until the pending count drops to zero
    suspend fun run() {
        // Example: with counter 3, it handles three messages as counter goes to 2, 1, then 0.
        check(counter.get() > 0)

        do {
            scope.ensureActive()
            retryBlock(step.receive())
        } while (counter.decrementAndGet() != 0)
    }
}
