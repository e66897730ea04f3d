/*
 * Saves the text through SaveRecord on the IO dispatcher, then shows the saved toast back in the
 * caller's context; the toast appears only if the save returns without throwing.
 */
package app.core

import android.widget.Toast
import ir.zalleria.keyboard.R
import ir.zalleria.keyboard.ui.SavedTextsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveTextCoroutine(
    private val entry: SavedText?,
    private val activity: SavedTextsActivity,
    private val title: String,
    private val content: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            SaveRecord(entry, activity, title, content).run()
        }
        Toast.makeText(
            activity,
            activity.getString(R.string.saved_saved),
            Toast.LENGTH_SHORT
        ).show()
    }
}
