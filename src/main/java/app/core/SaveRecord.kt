package app.core

import ir.zalleria.keyboard.ui.SavedTextsActivity

/**
 * Writes the edit dialog's result. A stored entry keeps its id, slot and date and takes the new
 * title and content; without one a new text is added after the last slot.
 */
class SaveRecord(
    private val entry: SavedText?,
    private val activity: SavedTextsActivity,
    private val title: String,
    private val content: String
) {
    suspend fun run() {
        val dao = activity.savedTextDao
        if (entry != null) {
            dao.insert(entry.copy(title = title, content = content))
        } else {
            // The next slot is count + 1, so with texts in slots 1 to 3 the new one takes slot 4.
            // This relies on slots running from 1 to count with no gaps.
            dao.insert(SavedText(slot = dao.count() + 1, title = title, content = content, createdAt = System.currentTimeMillis()))
        }
    }
}
