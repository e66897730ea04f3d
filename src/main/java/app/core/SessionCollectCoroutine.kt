/*
 * Forwards one flow value, together with its collector, to the session's handler.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun sessionCollectCoroutine(session: BillingHost, collector: FlowCollector<Any?>, value: Any?) {
    session.handler.handle(collector, value)
}
