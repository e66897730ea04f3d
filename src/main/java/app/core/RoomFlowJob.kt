package app.core

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import java.util.concurrent.Callable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class RoomFlowJob(
    private val inTransaction: Boolean,
    private val database: RoomDatabase,
    private val collector: FlowCollector<Any?>,
    private val tableNames: Array<String>,
    private val callable: Callable<*>,
) {
    suspend fun run(scope: CoroutineScope) {
        // Conflated, so several table changes before a query collapse into one re-run.
        val signals = Channel<Unit>(Channel.CONFLATED)
        val observer = TableObserver(tableNames, signals)
        // Queue one signal so the first query runs right away.
        signals.trySend(Unit)
        ContextChecks.check(scope.coroutineContext[TransactionElement.Key])
        // Transaction queries use the transaction dispatcher; others use the query dispatcher.
        val context = if (inTransaction) RoomDispatchers.transactionDispatcher(database) else RoomDispatchers.queryDispatcher(database)
        // Unbuffered, so each send in the query loop waits until the result is taken for emitting.
        val resultChannel = Channel<Any?>()
        scope.launch(context) {
            RoomQueryJob(database, observer, signals, callable, resultChannel).run()
        }
        collector.emitAll(resultChannel)
    }
}

// Stand-ins for the parts of Room's CoroutinesRoom.createFlow (room-ktx, not a dependency here) that
// are private or internal there.

/** The anonymous InvalidationTracker.Observer of createFlow: a change of a watched table signals. */
private class TableObserver(
    tableNames: Array<String>,
    private val signals: Channel<Unit>,
) : InvalidationTracker.Observer(tableNames) {
    override fun onInvalidated(tables: Set<String>) {
        signals.trySend(Unit)
    }
}

/**
 * Room's internal TransactionElement: the context element of a coroutine inside a Room
 * transaction. Nothing here opens one, so the lookup in run() finds none.
 */
private class TransactionElement : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<TransactionElement>
}

/**
 * createFlow's look-up of an enclosing transaction, whose dispatcher Room would prefer; with no
 * such transaction there is nothing to act on.
 */
private object ContextChecks {
    fun check(element: TransactionElement?) {
    }
}

/** Room's transaction and query dispatchers: the database's two executors as dispatchers. */
private object RoomDispatchers {
    fun transactionDispatcher(database: RoomDatabase): CoroutineDispatcher =
        database.transactionExecutor.asCoroutineDispatcher()

    fun queryDispatcher(database: RoomDatabase): CoroutineDispatcher =
        database.queryExecutor.asCoroutineDispatcher()
}

/**
 * The query loop that createFlow launches: while the observer is registered, each signal runs the
 * query once and hands the result on; the observer is removed however the loop ends.
 */
private class RoomQueryJob(
    private val database: RoomDatabase,
    private val observer: TableObserver,
    private val signals: Channel<Unit>,
    private val callable: Callable<*>,
    private val results: Channel<Any?>,
) {
    suspend fun run() {
        database.invalidationTracker.addObserver(observer)
        try {
            for (signal in signals) {
                results.send(callable.call())
            }
        } finally {
            database.invalidationTracker.removeObserver(observer)
        }
    }
}
