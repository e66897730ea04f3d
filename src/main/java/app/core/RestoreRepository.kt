package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Builds the backup payloads and holds the parser that reads them back. */
object RestoreRepository {
    /**
     * This same parser reads back what collectBackup and collectRestore write.
     */
    val parser = BackupJson

    /** The settings as backup JSON. */
    suspend fun collectBackup(context: Context): String = SettingsInitJob(context).run() as String

    /** The saved texts and clips as backup JSON, read off the main thread as Room requires. */
    suspend fun collectRestore(context: Context): String = withContext(Dispatchers.IO) { LoadHistoryTask(context).load() }
}
