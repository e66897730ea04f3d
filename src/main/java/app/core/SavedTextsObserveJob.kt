package app.core

class SavedTextsObserveJob(val holder: ListStore) {
    
    suspend fun run() {
        val sql = "SELECT * FROM saved_texts ORDER BY slot ASC"
        // The query has no bind arguments, so the count is 0.
        val query = RoomSqliteQuery.acquire(sql, 0)
        
        val db = holder.dao.database
        // The flow re-queries whenever this table is invalidated.
        val tableNames = arrayOf<String>("saved_texts")
        val queryFn = SavedTextsQuery(holder.dao, query, 0)
        val flow = RoomFlow(RoomFlowBuilder(false, db, tableNames, queryFn, null))
        
        // Suspends for as long as the flow emits. Each result list goes to the holder.
        flow.collect(ListUpdateContinuation(holder))
    }
}
