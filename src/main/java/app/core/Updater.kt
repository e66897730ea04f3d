package app.core

/**
 * Stands in for androidx.datastore.core.SingleProcessDataStore as SuspendFunction uses it: its
 * writeData, which writes new data to the store's file, is internal there.
 */
interface Updater {
    /**
     * This suspends, so call it from a coroutine. newData may be null, as its type allows.
     */
    suspend fun update(newData: Any?)
}
