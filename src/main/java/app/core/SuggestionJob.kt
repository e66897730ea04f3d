package app.core

import ir.zalleria.keyboard.core.TypaImeService
import kotlinx.coroutines.CoroutineScope

internal class SuggestionJob(
    private val imeService: TypaImeService,
    private val query: String,
    private val options: SuggestionOptions,
) {
    /**
     * The scope parameter is not read, and the value suggest returns is not kept.
     */
    suspend fun run(scope: CoroutineScope) {
        // Suggestion failures are swallowed.
        runCatching {
            imeService.suggestionEngine.suggest(query, options)
        }
    }
}
