package app.core

import ir.zalleria.keyboard.ui.SavedTextsActivity

class SavedTextSlotTask(
    private val activity: SavedTextsActivity,
    private val dataSource: SavedText
) {
    /**
     * Only dataSource.id is passed to updateText.
     */
    suspend fun save() {
        val dao = activity.dao
        dao.updateText(dataSource.id)
    }
}
