/*
 * Builds a parameterless Room query over saved_texts ordered by slot and wraps it in a flow run by
 * RoomFlowJob against the dao's database. Each emitted result goes to ListUpdateContinuation for
 * the holder panel.
 */
package app.core

import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.coroutineScope

class SavedTextsObserveJob(val holder: SavedTextsPanelView) {
    
    suspend fun run() {
        val sql = "SELECT * FROM saved_texts ORDER BY slot ASC"
        // Zero bind arguments, since the SQL has no placeholders.
        val query = RoomSQLiteQuery.acquire(sql, 0)
        
        val db = holder.dao.database
        val tableNames = arrayOf<String>("saved_texts")
        val queryFn = SavedTextsQuery(holder.dao, query, 0)
        val flow = RoomFlow { val collector = this; coroutineScope { RoomFlowJob(false, db, collector, tableNames, queryFn).run(this) } }
        
        @Suppress("UNCHECKED_CAST") val update = ListUpdateContinuation(holder, null) as suspend (Any?) -> Unit
        flow.collect { update(it) }
    }
}
