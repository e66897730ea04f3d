/*
 * Runs InsertSampleTextsCoroutine for the activity on the IO dispatcher and suspends until it
 * finishes.
 */
package app.core

import ir.zalleria.keyboard.ui.SavedTextsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavedTextsLoader(
    private val activity: SavedTextsActivity
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            InsertSampleTextsCoroutine(activity).run()
        }
    }
}
