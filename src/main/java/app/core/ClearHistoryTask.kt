/*
 * Deletes learned words through the database's learned-word DAO, as a suspend call for a
 * coroutine.
 */
package app.core

import android.content.Context
import ir.zalleria.keyboard.data.db.AppDatabase

class ClearHistoryTask(private val ctx: Context) {
  suspend fun clear() {
    val wordDao = AppDatabase.provider.getDatabase(ctx).learnedWordDao()
    wordDao.deleteAll()
  }
}
