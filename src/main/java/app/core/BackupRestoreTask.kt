/*
 * Builds a backup payload according to the mode, writes it to the chosen Uri on the IO dispatcher,
 * then shows a success or failure message through the settings host.
 */
package app.core

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import ir.zalleria.keyboard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BackupRestoreTask(
    private val resolver: ContentResolver,
    private val context: Context,
    private val uri: Uri,
    private val mode: RestoreMode,
    private val viewModel: SettingsHost,
) {
    suspend fun run() {
        val payload = when (mode) {
            RestoreMode.MERGE -> RestoreRepository.collectBackup(context)
            RestoreMode.REMAP -> RestoreRepository.collectRestore(context)
            else -> return
        }

        val success = withContext(Dispatchers.IO) {
            BackupWriter(resolver, uri, payload)
        }

        val messageRes = if (success) R.string.backup_done else R.string.settings_backup_failed
        viewModel.showMessage(messageRes)
    }
}
