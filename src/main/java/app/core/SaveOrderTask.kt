package app.core

import ir.zalleria.keyboard.ui.SavedTextsActivity

/** Stores the texts renumbered after a drag: each row is written again under its own id. */
class SaveOrderTask(
    private val activity: SavedTextsActivity,
    private val texts: List<SavedText>
) {
    suspend fun run() {
        for (text in texts) {
            // Texts are written in list order, one insert per text.
            activity.savedTextDao.insert(text)
        }
    }
}
