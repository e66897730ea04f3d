/*
 * Records key as the newest cache entry unless it already is, and returns true whenever a DAO
 * write was issued.
 */
package app.core

import ir.zalleria.keyboard.core.TypaImeService
import ir.zalleria.keyboard.data.db.AppDatabase

internal class CacheCheckJob(
    private val service: TypaImeService,
    val key: String,
    val force: Boolean,
) {
    suspend fun run(): Boolean {
        val database: AppDatabase = service.db
        val repo = database.cacheDao()
        val old = repo.latest()
        // A repeat of the latest key only refreshes its timestamp when force is set; with force
        // false it returns false and writes nothing.
        if (old?.id == key) {
            return if (force) {
                repo.updateTimestamp(System.currentTimeMillis(), old!!.timestamp)
                true
            } else false
        }
        repo.insert(CacheEntry(key, System.currentTimeMillis()))
        repo.trim()
        return true
    }
}
