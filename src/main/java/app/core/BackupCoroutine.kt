package app.core

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The backup page's share row: writes the saved texts and clips as a backup file in the app's
 * cache and offers it to other apps through the share chooser (shareFile); when it cannot, the
 * page shows shareFile's message.
 */
class BackupCoroutine(
    private val owner: BackupFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = owner.requireContext().applicationContext
        // A fixed name in the cache, so each share overwrites the previous file.
        val file = File(context.cacheDir, "typa_texts.json")
        // The payload is built on the caller's dispatcher; only the file write moves to
        // Dispatchers.IO.
        val payload = RestoreRepository.collectRestore(context)
        withContext(Dispatchers.IO) { file.writeText(payload) }
        val result = NotesChanged.shareFile(context, file, "application/json")
        if (result is ShareFailed) {
            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
        }
    }
}
