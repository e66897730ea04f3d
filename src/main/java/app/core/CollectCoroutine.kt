/*
 * Hands each flow value to CollectBody for the clip panel, cancelling the previous value's
 * handling when a newer value arrives.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CollectCoroutine(
    private val flow: Flow<Any?>,
    private val tab: ClipPanelView,
) {
    suspend fun run() {
        flow.collectLatest { value ->
            CollectBody(tab).run(value)
        }
    }
}
