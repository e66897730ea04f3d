/*
 * Runs WarmupIoJob on the IO dispatcher and suspends until it finishes.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WarmupJob {
    suspend fun run() {
        withContext(Dispatchers.IO) { WarmupIoJob().run() }
    }
}
