/*
 * Produces the channel flow's elements into a channel in a given scope and forwards each of them
 * to the collector until the channel closes.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class ChannelFlowCollector(
    private val collector: FlowCollector<Any?>,
    private val channelFlow: ChannelFlow<Any?>
) {
    suspend fun collect(scope: CoroutineScope) {
        val channel = channelFlow.produceImpl(scope)
        // emitAll consumes the channel, so it is cancelled if emitting to the collector fails.
        collector.emitAll(channel)
    }
}
