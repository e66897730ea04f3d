package app.core

import ir.zalleria.keyboard.core.TypaImeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SuggestionJob(
    private val imeService: TypaImeService,
    private val query: String,
    private val options: SuggestionOptions,
) {
    /**
     * The scope parameter is not read. The words go to the smart bar; with none, the emoji for the
     * word do.
     */
    suspend fun run(scope: CoroutineScope) {
        // Suggestion failures are swallowed.
        runCatching {
            val words = withContext(Dispatchers.IO) { imeService.suggestionEngine.suggest(query, options.language, options.limit) }
            if (words.isEmpty()) LoadSmartBarSuggestions(imeService, query, EmojiManager.SearchRequest()).show()
            else imeService.smartBar.setSuggestions(words)
        }
    }
}
