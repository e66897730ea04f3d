/*
 * Replaces the stored settings with a reset copy derived from the current ones, then tells the
 * user the reset is done.
 */
package app.core

import ir.zalleria.keyboard.R

internal class PurchaseResetJob(
    private val viewModel: SettingsHost,
) {
    suspend fun run() {
        val repository = viewModel.repo
        val previousSettings = repository.settings()
        val resetSettings = ResetTransform(previousSettings)

        repository.update(ResetAction(resetSettings))
        viewModel.showMessage(R.string.reset_done)
    }
}
