package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The confirmed delete of the learned words (SettingsActionLambda asks first): deletes every
 * learned word off the main thread, in the page's lifecycle scope.
 */
class WordListAction(private val fragment: Fragment, private val kind: Int) : ValueSupplier {
    override fun getValue(): Any {
        // requireContext throws when the page is detached, so this must run while the page is
        // shown.
        val appContext = fragment.requireContext().applicationContext
        fragment.lifecycleScope.launch {
            withContext(Dispatchers.IO) { ClearHistoryTask(appContext).clear() }
        }
        // This returns before the words are gone; the delete goes on in the background.
        return Unit
    }
}
