/*
 * Runs the IME startup sequence on the IO dispatcher inside runCatching, so any exception it
 * throws is swallowed here.
 */
package app.core

import ir.zalleria.keyboard.core.TypaImeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.imeStartupGuard(service: TypaImeService) {
    runCatching {
        withContext(Dispatchers.IO) { imeStartupCoroutine(service) }
    }
}
