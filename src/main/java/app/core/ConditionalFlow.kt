package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ConditionalFlow(
    private val guard: Ref.BooleanRef,
    private val next: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {

    // Drops values while the predicate holds, then passes every value on
    override suspend fun emit(value: Any?) {
        // Once done is latched, the predicate is never called again. For example, with x < 3 over
        // 1, 2, 5, 1, the output is 5, 1.
        if (guard.element) {
            next.emit(value)
        } else if (!predicate(value)) {
            guard.element = true
            next.emit(value)
        }
    }
}
