/*
 * Hands each value given to run straight to the wrapped collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal class FlowForwarder(
    private val downstream: FlowCollector<Any?>,
) {
    suspend fun run(input: Any?) {
        downstream.emit(input)
    }
}
