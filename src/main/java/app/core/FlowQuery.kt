package app.core

import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The block of a Room query flow (CoroutinesRoom.createFlow's, not a dependency here): emits the
 * callable's result now and again after each change of the tables.
 */
class FlowQuery(
    private val inTransaction: Boolean,
    private val database: RoomDatabase,
    private val tableNames: Array<String>,
    private val callable: Callable<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Each collection runs its own RoomFlowJob.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // coroutineScope returns only after every child started by RoomFlowJob ends. Cancelling
        // the collector cancels them, and a failing child cancels the rest.
        coroutineScope { RoomFlowJob(inTransaction, database, collector, tableNames, callable).run(this) }
    }
}
