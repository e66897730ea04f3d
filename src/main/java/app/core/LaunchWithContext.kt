package app.core

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchWithContext(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit
) {
    /**
     * Main.immediate runs the work at once when already on the main thread, and only dispatches
     * otherwise.
     */
    suspend fun launch() {
        // The inner work gets the outer scope, not the one of withContext
        withContext(Dispatchers.Main.immediate) {
            RepeatOnLifecycleCoroutine(lifecycle, state, scope, block).run()
        }
    }
}
