package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ChannelFlowCollector(
    private val collector: FlowCollector<Any?>,
    private val channelFlow: FlowHolder2
) {
    suspend fun collect(scope: CoroutineScope) {
        // The producer runs in the given scope with the flow's context, while emitAll drains the
        // channel in the caller's coroutine. ATOMIC start keeps the producer from being cancelled
        // before it begins.
        val channel = scope.produce<Any?>(
            channelFlow.context,
            // An optional channel (-3) is produced with the default buffer
            if (channelFlow.capacity == -3) {
                Channel.BUFFERED
            } else {
                channelFlow.capacity
            },
            channelFlow.onBufferOverflow,
            CoroutineStart.ATOMIC
        ) {
            channelFlow.collectTo(this)
        }
        collector.emitAll(channel)
    }
}
