package app.core

import ir.zalleria.keyboard.core.TypaImeService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSmartBarSuggestions(
    private val service: TypaImeService,
    private val query: String,
    private val request: EmojiManager.SearchRequest
) {
    suspend fun show() {
        // Any failure during the search but a cancellation is turned into an empty list. In that
        // case the bar gets no suggestions; a cancelled search leaves the bar as it is.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                EmojiManager.search(service, query, request)
            }
        }.getOrElse { if (it is CancellationException) throw it else emptyList() }
        // Runs on the caller's dispatcher after the IO work has finished.
        service.smartBar.setSuggestions(result)
    }
}
