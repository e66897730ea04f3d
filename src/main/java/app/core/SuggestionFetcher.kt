/*
 * Passes the text and its language to the service's suggestion engine to learn from, ignoring any
 * exception.
 */
package app.core

import ir.zalleria.keyboard.core.TypaImeService

class SuggestionFetcher(
    private val service: TypaImeService,
    private val text: String,
    private val language: Language
) {
    suspend fun fetch() {
        runCatching {
            service.suggestionEngine.learn(
                text,
                language)
        }
    }
}
