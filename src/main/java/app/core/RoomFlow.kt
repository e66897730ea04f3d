/*
 * Presents either an upstream Flow or a suspend builder block as a Flow of untyped values, with
 * mode telling collect which one source holds.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class RoomFlow(
    val source: Any,
    val mode: Int,
) : Flow<Any?> {

    /**
     * A bare block always gets mode 2, so collect takes the builder branch.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 2)

    // Modes 0 and 1 wrap the collector around an upstream flow; mode 2 runs a builder block.
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                (source as Flow<Any?>).collect(ForwardingCollector(collector, 0))
            }
            1 -> {
                (source as Flow<Any?>).collect(ForwardingCollector(collector, 1))
            }
            else -> {
                // Any mode other than 0 or 1 lands here, so source must then be a builder block
                // for the cast to hold.
                flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            }
        }
    }
}
