package app.core

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import ir.zalleria.keyboard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The delete-words row of the smart bar page. kind 0 asks for confirmation; kind 1, its OK,
 * deletes every learned word off the main thread.
 */
class WordListAction(private val fragment: KeyboardSettingsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        if (kind == 0) {
            AlertDialog.Builder(context)
                .setMessage(fragment.getString(R.string.sb_delete_words_confirm))
                .setPositiveButton(R.string.ok) { _, _ -> WordListAction(fragment, 1)() }
                .setNegativeButton(R.string.cancel, null)
                .show()
            return
        }
        val appContext = context.applicationContext
        fragment.lifecycleScope.launch {
            withContext(Dispatchers.IO) { ClearHistoryTask(appContext).clear() }
        }
    }
}
