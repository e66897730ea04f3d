package app.core

import kotlinx.coroutines.flow.FlowCollector

internal class PipelineJob(
    private val owner: Pipeline,
) {
    suspend fun run(collector: FlowCollector<Any?>) {
        val state = owner.stateFlow.value
        // A non-empty current state is offered before the filtered stream starts.
        if (state !is EmptyState) {
            owner.updates.offer(StateUpdate(state))
        }
        // The filter keeps the state read at start, not later values.
        val filtered = FilteredFlow(owner.stateFlow) { value -> StateFilterJob(state).run(value) }
        RoomFlow(filtered, 0).collect(collector)
    }
}
