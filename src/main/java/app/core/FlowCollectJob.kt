package app.core

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector

/**
 * Collects the source flow into the given channel scope.
 */
@OptIn(InternalCoroutinesApi::class)
class FlowCollectJob(val source: Flow<Any?>, val scope: ProducerScope<Any?>) {

    /**
     * Throws a ClassCastException if the source is not a CollectableFlow.
     */
    suspend fun run() {
        source.collect(SendingCollector(scope))
    }
}
