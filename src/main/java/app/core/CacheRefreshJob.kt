/*
 * Deletes cache rows through the panel's DAO, passing the timestamp held by the given entry.
 */
package app.core

internal class CacheRefreshJob(
    private val store: ClipPanelView,
    private val clock: CacheEntry,
) {
    suspend fun run() {
        val repository = store.cacheDao
        val now = clock.timestamp
        repository.delete(now)
    }
}
