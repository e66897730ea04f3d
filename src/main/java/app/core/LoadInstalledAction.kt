package app.core

import ir.zalleria.keyboard.ui.ThemeStoreActivity

/**
 * Run once per theme store screen: loads the SKUs this device owns from its stored licence, which
 * is refreshed from the server when missing or stale, and when any are owned, lists the themes
 * again so bought premium themes show as owned.
 */
internal class LoadInstalledAction(private val activity: ThemeStoreActivity) {
    suspend fun run() {
        // refreshThemes runs only when at least one SKU is owned. An empty result leaves the list
        // as first shown.
        if (PaymentHandler(activity).loadSkus().isNotEmpty()) {
            activity.refreshThemes()
        }
    }
}
