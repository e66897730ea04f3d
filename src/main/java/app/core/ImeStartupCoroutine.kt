/*
 * Runs the service's initial data load and then its initialization finish, in that order, on the
 * IO dispatcher.
 */
package app.core

import ir.zalleria.keyboard.core.TypaImeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun imeStartupCoroutine(service: TypaImeService) {
    withContext(Dispatchers.IO) {
        service.loadInitialData()
    }
    withContext(Dispatchers.IO) {
        service.finishInitialization()
    }
}
