/*
 * Parses a JSON backup and inserts its saved texts and clips into the app database. It returns
 * false only when parsing throws or yields null.
 */
package app.core

import android.content.Context
import ir.zalleria.keyboard.data.db.AppDatabase

class JsonTextsImporter(private val context: Context, private val json: String) {
    suspend fun importTexts(): Boolean {
        val backupData =
            try {
                RestoreRepository.parser.parse(BackupData::class.java, json)
            } catch (e: Throwable) {
                null
            }
                ?: return false

        val db = AppDatabase.provider.getDatabase(context)
        backupData.getSavedTexts()?.forEach {
            // Ids are reset (0 for texts, null for clips) before insertion, so the backup's own
            // ids are not reused.
            db.savedTextDao().insert(it.copy(id = 0))
        }
        backupData.getClips()?.forEach { db.clipDao().insertClip(it.copy(id = null)) }
        db.clipDao().prune()
        return true
    }
}
