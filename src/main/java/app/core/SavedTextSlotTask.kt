/*
 * Clears one saved-text slot through the activity's saved-text DAO, from a coroutine.
 */
package app.core

import ir.zalleria.keyboard.ui.SavedTextsActivity

class SavedTextSlotTask(
    private val activity: SavedTextsActivity,
    private val text: SavedText
) {
    /**
     * Only text.id is passed to clearText.
     */
    suspend fun save() {
        val dao = activity.savedTextDao
        dao.clearText(text.id)
    }
}
