package app.core

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

internal class RoomFlowJob(
    private val inTransaction: Boolean,
    private val database: RoomDatabase,
    private val mode: FlowCollector<Any?>,
    private val tableNames: Array<String>,
    private val callable: Callable<*>,
) {
    suspend fun run(scope: CoroutineScope) {
        // Conflated, so several table changes before a query collapse into one re-run.
        val channelTx = Channel<Unit>(Channel.CONFLATED)
        val observer = TableObserver(tableNames, channelTx)
        // Queue one signal so the first query runs right away.
        channelTx.trySend(Unit)
        ContextChecks.check(scope.coroutineContext[TransactionElement.Key])
        // Transaction queries use the transaction dispatcher; others use the query dispatcher.
        val context = if (inTransaction) RoomDispatchers.transactionDispatcher(database) else RoomDispatchers.queryDispatcher(database)
        // Unbuffered, so each send in the query loop waits until the result is taken for emitting.
        val resultChannel = Channel<Any?>()
        scope.launch(context) {
            RoomQueryJob(database, observer, channelTx, callable, resultChannel).run()
        }
        mode.emitAll(resultChannel)
    }
}
