/*
 * Applies a transform to the held data under a mutex and writes through the updater only when the
 * result differs. It throws once the initializer reports that initialization is complete.
 */
package app.core

import kotlinx.coroutines.sync.Mutex as Resource
import kotlinx.coroutines.sync.Mutex as ResourceLock

class SuspendFunction(
    val owner: Resource,
    val initializer: Initializer,
    val dataSource: DataHolder,
    val dataStore: Updater
) {
    suspend fun updateData(transform: DataTransform): Any? {
        val lock = owner as ResourceLock
        lock.lock()
        val result = try {
            if (initializer.initialized)
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            val newData = transform.invoke(dataSource.data)
            // When the data is equal, both the store write and the field update are skipped; the
            // current data is returned in either case.
            if (newData != dataSource.data) {
                // The store is written before the field, so if update throws, the held data stays
                // as it was.
                dataStore.update(newData)
                dataSource.data = newData
            }
            dataSource.data
        } catch (throwable: Throwable) {
            // The lock is released before rethrowing, so a failed transform or write does not
            // leave it held.
            lock.unlock(null)
            throw throwable
        }
        lock.unlock(null)
        return result
    }
}
