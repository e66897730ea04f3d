package app.core

/**
 * Collects the source flow into the given channel scope.
 */
class FlowCollectJob(val source: FlowCollectable, val value: ChannelScope) {

    /**
     * Throws a ClassCastException if the source is not a CollectableFlow.
     */
    suspend fun run() {
        (source as CollectableFlow).collect(ValueEmitter(value))
    }
}
