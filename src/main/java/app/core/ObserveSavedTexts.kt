package app.core

import ir.zalleria.keyboard.ui.SavedTextsActivity
import java.util.concurrent.Callable
import kotlinx.coroutines.coroutineScope

/**
 * Shows the saved texts by slot in the screen's list, again each time the saved_texts table
 * changes, for as long as the screen lives. While a drag waits to be saved (pendingRefresh) the
 * list keeps its dragged order.
 */
class ObserveSavedTexts(private val activity: SavedTextsActivity) {
    suspend fun run() {
        val dao = activity.savedTextDao
        // The query reruns after each change to the saved_texts table.
        val query = Callable { dao.getAllSync() }
        RoomFlow {
            val collector = this
            coroutineScope {
                // Invalidation is tracked on the saved_texts table only; changes to other tables
                // do not rerun the query.
                RoomFlowJob(false, dao.database, collector, arrayOf("saved_texts"), query).run(this)
            }
        }.collect { texts ->
            if (!activity.pendingRefresh) {
                @Suppress("UNCHECKED_CAST")
                activity.adapter.setItems(texts as List<SavedText>)
            }
        }
    }
}
