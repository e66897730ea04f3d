package app.core

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * The saved-texts query of the keyboard panel, run again each time saved_texts changes. kind 0 is
 * its only kind: the query's rows as saved texts.
 */
class SavedTextsQuery(
    private val dao: SavedTextDao,
    private val query: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<List<SavedText>> {
    override fun call(): List<SavedText> = dao.readTexts(query)
}
