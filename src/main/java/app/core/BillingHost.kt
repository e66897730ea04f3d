package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stands in for kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest (internal; its upstream
 * flow and transform are not public) as ScopedFlowLauncher uses it: the upstream [source] and the
 * [handler] run for each of its values.
 */
class BillingHost(
    val source: Flow<Any?>,
    val handler: Handler,
) {
    /** The transform: emits what it makes of value into collector. */
    fun interface Handler {
        /**
         * Receives each upstream value of source together with the collector its results are
         * emitted into.
         */
        suspend fun handle(collector: FlowCollector<Any?>, value: Any?)
    }
}
