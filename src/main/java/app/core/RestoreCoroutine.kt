/*
 * Restores settings from a document URI. It reads the text on IO, then merges it as settings or
 * imports it as texts according to the mode, and reports the outcome through the host. An
 * unreadable file or CANCEL mode shows the failure message.
 */
package app.core

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import ir.zalleria.keyboard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun restoreCoroutine(resolver: ContentResolver, context: Context, uri: Uri, mode: RestoreMode, host: SettingsHost) {
    val text = withContext(Dispatchers.IO) {
        ReadUriTextTask(resolver, uri).read()
    } as String? ?: return host.showMessage(R.string.settings_restore_failed)
    val succeeded = when (mode) {
        RestoreMode.MERGE -> withContext(Dispatchers.IO) {
            SettingsMergeHelper(context, text)
        }
        RestoreMode.REMAP -> withContext(Dispatchers.IO) {
            JsonTextsImporter(context, text).importTexts()
        }
        // CANCEL returns before the Boolean cast, so only the two import branches reach it.
        RestoreMode.CANCEL -> return host.showMessage(R.string.settings_restore_failed)
    } as Boolean
    host.showMessage(if (succeeded) R.string.restore_done else R.string.settings_restore_failed)
}
