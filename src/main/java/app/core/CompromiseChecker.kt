/*
 * Runs CompromiseProbe on the IO dispatcher and stores its verdict on the input service,
 * rebuilding the theme when it is true and a keyboard view exists.
 */
package app.core

import ir.zalleria.keyboard.core.TypaImeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CompromiseChecker(
    private val owner: TypaImeService,
) {
    suspend fun check() {
        val probe = try {
            withContext(Dispatchers.IO) {
                CompromiseProbe(owner)
            }
        } catch (_: Throwable) {
            false
        }

        owner.compromised = probe
        if (probe && owner.keyboardView != null) {
            owner.rebuildTheme()
        }
    }
}
