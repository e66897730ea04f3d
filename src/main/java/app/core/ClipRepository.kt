package app.core

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The clips DAO on a Room database. Its suspend members run on [dispatcher]; getAllSync runs on the
 * calling thread.
 */
class ClipRepository(@JvmField val database: RoomDatabase) {

    /** Room's transaction executor: one database task at a time. */
    @JvmField
    val dispatcher: CoroutineDispatcher = database.transactionExecutor.asCoroutineDispatcher()

    /** A clip with a null id is inserted as a new row; any other id replaces that row. */
    private val insertAdapter = object : EntityInsertionAdapter<ClipItem>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `clips` (`id`,`text`,`createdAt`,`pinned`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ClipItem) {
            val id = entity.id
            // Binding NULL to the key lets SQLite pick the new row's id.
            if (id == null) statement.bindNull(1) else statement.bindLong(1, id)
            statement.bindString(2, entity.text)
            statement.bindLong(3, entity.createdAt)
            // SQLite has no boolean type: pinned is stored as 1 or 0.
            statement.bindLong(4, if (entity.pinned) 1L else 0L)
        }
    }

    /** Sets the text of one clip: binds the text, then the id (SaveItemJob). */
    @JvmField
    val updateStatement: SharedSQLiteStatement = statement("UPDATE clips SET text = ? WHERE id = ?")

    /** Deletes one clip: binds its id (DeleteClipJob). */
    @JvmField
    val deleteStatement: SharedSQLiteStatement = statement("DELETE FROM clips WHERE id = ?")

    /**
     * Run by clearAll through execute, in its own transaction.
     */
    @JvmField
    val clearStatement: SharedSQLiteStatement = statement("DELETE FROM clips")

    /**
     * Keeps the clips the panel can list (pinned first, then the newest, 1000 rows); any other
     * unpinned clip is deleted.
     */
    @JvmField
    val pruneStatement: SharedSQLiteStatement = statement(
        "DELETE FROM clips WHERE pinned = 0 AND id NOT IN " +
            "(SELECT id FROM clips ORDER BY pinned DESC, createdAt DESC LIMIT 1000)"
    )

    /** Returns the id of the stored row. */
    suspend fun insertClip(clip: ClipItem): Long = withContext(dispatcher) {
        database.beginTransaction()
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            val id = insertAdapter.insertAndReturnId(clip)
            database.setTransactionSuccessful()
            id
        } finally {
            database.endTransaction()
        }
    }

    /**
     * With 1200 clips, 50 of them pinned, the subquery keeps those 50 and the 950 newest; the
     * other 200 are deleted. Pinned clips stay even past 1000.
     */
    suspend fun prune() = withContext(dispatcher) { execute(pruneStatement) }

    /** Deletes every clip, pinned ones too. */
    suspend fun clearAll() = withContext(dispatcher) { execute(clearStatement) }

    /** Every clip, newest first. */
    fun getAllSync(): List<ClipItem> {
        // 0 bind arguments; the query has no placeholders.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM clips ORDER BY createdAt DESC", 0)
        val cursor = database.query(query, null)
        try {
            val idColumn = cursor.getColumnIndexOrThrow("id")
            val textColumn = cursor.getColumnIndexOrThrow("text")
            val createdAtColumn = cursor.getColumnIndexOrThrow("createdAt")
            val pinnedColumn = cursor.getColumnIndexOrThrow("pinned")
            val clips = ArrayList<ClipItem>(cursor.count)
            while (cursor.moveToNext()) {
                clips.add(
                    ClipItem(
                        id = if (cursor.isNull(idColumn)) null else cursor.getLong(idColumn),
                        text = cursor.getString(textColumn),
                        createdAt = cursor.getLong(createdAtColumn),
                        pinned = cursor.getInt(pinnedColumn) != 0,
                    )
                )
            }
            return clips
        } finally {
            cursor.close()
            // The query goes back to Room's pool only after its cursor is closed.
            query.release()
        }
    }

    private fun statement(sql: String): SharedSQLiteStatement =
        object : SharedSQLiteStatement(database) {
            override fun createQuery(): String = sql
        }

    private fun execute(shared: SharedSQLiteStatement) {
        // Room shares one compiled statement; every acquire is paired with release, even when the
        // update throws.
        val statement = shared.acquire()
        try {
            // The transaction sits inside the acquire, so the statement is released whatever the
            // transaction does.
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            shared.release(statement)
        }
    }
}
