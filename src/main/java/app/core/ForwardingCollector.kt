package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for the anonymous collector of a kotlinx.coroutines flow operator (private in the
 * library), as RoomFlow uses it: it hands each value of the upstream flow on to the downstream
 * collector. mode is the operator flag RoomFlow passes.
 */
internal class ForwardingCollector(private val downstream: FlowCollector<Any?>, val mode: Int) : FlowCollector<Any?> {
    /**
     * Forwards in the caller's coroutine without buffering, so a suspended downstream emit also
     * suspends the upstream.
     */
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
