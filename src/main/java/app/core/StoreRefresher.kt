/*
 * Runs StoreLoader on the IO dispatcher and, once loading finishes, hands its result to the
 * fragment on the caller's dispatcher.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StoreRefresher(
    private val context: Context,
    private val store: RootGuideFragment,
) {
    suspend fun refresh() {
        val result = withContext(Dispatchers.IO) {
            StoreLoader(context, store)
        }
        store.handleBuildResult(result)
    }
}
