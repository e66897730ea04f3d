package app.core

import kotlinx.coroutines.withContext

class ItemSaveJob(
    val text: String,
    val repository: ClipRepository,
    val clipId: Long
) {
    /**
     * Persists item if not empty
     */
    suspend fun run() {
        // Empty text is never saved: the clip is deleted instead.
        if (text.isEmpty()) {
            withContext(repository.dispatcher) { DeleteClipJob(0, clipId, repository).run() }
            return
        }
        // Storage work runs on the repository's own dispatcher, not the caller's.
        withContext(repository.dispatcher) { SaveItemJob(repository, text, clipId).call() }
    }
}
