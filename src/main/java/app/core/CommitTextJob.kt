package app.core

import ir.zalleria.keyboard.core.TypaImeService
import kotlinx.coroutines.delay

/**
 * A one-shot coroutine job that commits a string of text to the active input connection after a short delay.
 */
class CommitTextJob(
    private val service: TypaImeService,
    private val text: String
) {
    suspend fun run() {
        // Waits 80 ms before committing; if the input connection is gone by then, nothing is
        // committed.
        delay(80L)
        // The cursor position 1 places the cursor just after the committed text.
        service.currentInputConnection?.commitText(text, 1)
    }
}
