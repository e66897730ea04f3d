package app.core

import ir.zalleria.keyboard.ui.ClipEditActivity
import kotlinx.coroutines.withContext

/**
 * Saves the text on a background dispatcher, then closes the editor activity
 */
class SaveAndFinishJob(val activity: ClipEditActivity, val text: String, val repository: ClipRepository, val clipId: Long) {

    suspend fun run() {
        // The activity is finished only after the save or cleanup has completed.
        withContext(Defaults.defaultSettings) { ItemSaveJob(text, repository, clipId).run() }
        activity.finish()
    }
}
