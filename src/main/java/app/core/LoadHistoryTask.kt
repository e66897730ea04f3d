/*
 * Reads all saved texts and clips from the database and encodes them together as one HistoryData
 * JSON string through BackupJson.
 */
package app.core

import android.content.Context
import ir.zalleria.keyboard.data.db.AppDatabase

class LoadHistoryTask(private val context: Context) {
  suspend fun load(): String {
    val database = AppDatabase.provider.getDatabase(context)
    val saved = database.savedTextDao().getAllSync()
    val clips = database.clipDao().getAllSync()
    return BackupJson.encode { HistoryData(saved = saved, clips = clips) }
  }
}
