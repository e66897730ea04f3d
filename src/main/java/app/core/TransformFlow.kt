/*
 * Implements two flow steps behind one SuspendAction, chosen by the constructor. Kind 0 drops any
 * value whose key matches the key of the last forwarded value, and keeps that key in a DataHolder.
 * Kind 1 forwards every value to a collector by switching to a stored coroutine context without
 * dispatch, with the context's thread elements computed once up front. invoke returns Unit in both
 * cases.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched as runInContextUndispatched
import kotlinx.coroutines.internal.threadContextElements as contextElementsOf
import kotlin.coroutines.CoroutineContext as CoroutineContext2

class TransformFlow<T, R> : SuspendAction {
    private var kind: Int
    /**
     * owner, state and upstream hold different types for each kind, and invoke casts them to
     * match.
     */
    private var owner: Any?
    private var state: Any?
    private var upstream: Any?

    constructor(owner: DistinctFilter, state: DataHolder, upstream: SuspendAction) {
        kind = 0
        this.owner = owner
        this.state = state
        this.upstream = upstream
    }

    constructor(collector: FlowCollector<Any?>, owner: CoroutineContext2) {
        kind = 1
        this.owner = owner
        // Computed once here and reused on every invoke.
        this.state = contextElementsOf(owner)
        this.upstream = FlowForwarder(collector)
    }

    override suspend fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = owner as DistinctFilter
                val input = owner.keyOf(value)
                val state = state as DataHolder
                val previous = state.value
                // The NULL marker means no value has passed yet, so the first value is always
                // forwarded; the key is stored before the value is passed upstream.
                if (previous === NULL || !(owner.sameKey(previous, input) as Boolean)) {
                    state.value = input
                    (upstream as SuspendAction).invoke(value)
                }
                return Unit
            }

            else -> {
                // Runs the forwarder in the stored context without redispatching, passing the
                // precomputed thread elements.
                runInContextUndispatched(
                    owner as CoroutineContext2,
                    value,
                    state!!,
                    (upstream as FlowForwarder)::run
                )
                return Unit
            }
        }
    }
}
