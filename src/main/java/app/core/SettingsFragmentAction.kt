package app.core

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The confirmed reset of the reset page (kind 4): every setting back to its default, in the page's scope. */
class SettingsFragmentAction(private val fragment: ResetSettingsFragment, private val kind: Int) : ValueSupplier {
    override fun getValue(): Any {
        val host = SettingsHost(fragment.requireContext().applicationContext)
        fragment.lifecycleScope.launch { PurchaseResetJob(host).run() }
        return Unit
    }
}
