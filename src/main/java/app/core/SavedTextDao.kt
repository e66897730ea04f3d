package app.core

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The saved_texts DAO on a Room database. Its suspend members run on Room's transaction executor;
 * getAllSync runs on the calling thread.
 */
class SavedTextDao(@JvmField val database: RoomDatabase) {

    private val dispatcher = database.transactionExecutor.asCoroutineDispatcher()

    /** A text with id 0 is inserted as a new row; any other id replaces that row. */
    private val insertAdapter = object : EntityInsertionAdapter<SavedText>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `saved_texts` (`id`,`slot`,`title`,`content`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SavedText) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.slot.toLong())
            statement.bindString(3, entity.title)
            statement.bindString(4, entity.content)
            statement.bindLong(5, entity.createdAt)
        }
    }

    /** Clears a slot: the row keeps its id and slot, its title and content become empty. */
    private val clearTextStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "UPDATE saved_texts SET title = '', content = '' WHERE id = ?"
    }

    suspend fun count(): Int = withContext(dispatcher) {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM saved_texts", 0)
        val cursor = database.query(query, null)
        try {
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** Returns the id of the stored row. */
    suspend fun insert(text: SavedText): Long = withContext(dispatcher) {
        database.beginTransaction()
        try {
            val id = insertAdapter.insertAndReturnId(text)
            database.setTransactionSuccessful()
            id
        } finally {
            database.endTransaction()
        }
    }

    suspend fun clearText(id: Long) = withContext(dispatcher) {
        val statement = clearTextStatement.acquire()
        statement.bindLong(1, id)
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            clearTextStatement.release(statement)
        }
    }

    /** Every saved text by slot, as the list shows them. */
    fun getAllSync(): List<SavedText> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM saved_texts ORDER BY slot ASC", 0)
        try {
            return readTexts(query)
        } finally {
            query.release()
        }
    }

    /** The rows a saved_texts query selects, as saved texts. */
    fun readTexts(query: RoomSQLiteQuery): List<SavedText> {
        val cursor = database.query(query, null)
        try {
            val id = cursor.getColumnIndexOrThrow("id")
            val slot = cursor.getColumnIndexOrThrow("slot")
            val title = cursor.getColumnIndexOrThrow("title")
            val content = cursor.getColumnIndexOrThrow("content")
            val createdAt = cursor.getColumnIndexOrThrow("createdAt")
            val texts = ArrayList<SavedText>(cursor.count)
            while (cursor.moveToNext()) {
                texts.add(
                    SavedText(
                        id = cursor.getLong(id),
                        slot = cursor.getInt(slot),
                        title = cursor.getString(title),
                        content = cursor.getString(content),
                        createdAt = cursor.getLong(createdAt),
                    )
                )
            }
            return texts
        } finally {
            cursor.close()
        }
    }
}
