/*
 * Runs CacheRefreshJob with the same panel and entry on the IO dispatcher, keeping the DAO delete
 * off the caller's thread.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheWriteJob(
    private val store: ClipPanelView,
    private val clock: CacheEntry,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) { CacheRefreshJob(store, clock).run() }
    }
}
