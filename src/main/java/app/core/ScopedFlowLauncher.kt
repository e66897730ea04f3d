/*
 * Collects the owner's source through a ScopedFlowEmitter with a fresh holder, so each launch
 * tracks its own child job, and suspends until the source ends.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ScopedFlowLauncher(
    private val owner: BillingHost,
    private val collector: FlowCollector<Any?>,
) {
    suspend fun launch(scope: CoroutineScope) {
        val holder = DataHolder()
        val emitter = ScopedFlowEmitter(holder, scope, owner, collector)
        owner.source.collect(emitter)
    }
}
