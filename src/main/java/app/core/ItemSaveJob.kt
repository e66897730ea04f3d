package app.core

import kotlinx.coroutines.withContext

class ItemSaveJob(
    val text: String,
    val repository: ClipRepository,
    val timestamp: Long
) {
    /**
     * Persists item if not empty
     */
    suspend fun run() {
        // Empty text is never saved. It instead triggers a cleanup of old items up to this
        // timestamp.
        if (text.isEmpty()) {
            withContext(repository.dispatcher) { DeleteOldItemsJob(0, timestamp, repository).run() }
            return
        }
        // Storage work runs on the repository's own dispatcher, not the caller's.
        withContext(repository.dispatcher) { SaveItemJob(repository, text, timestamp).call() }
    }
}
