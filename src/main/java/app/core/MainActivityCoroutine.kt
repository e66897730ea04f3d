/*
 * Runs MainActivityLoader on the IO dispatcher and suspends the caller until it finishes.
 */
package app.core

import ir.zalleria.keyboard.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainActivityCoroutine(
    private val activity: MainActivity,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            MainActivityLoader(activity).run()
        }
    }
}
