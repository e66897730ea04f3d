package app.core

import ir.zalleria.keyboard.ui.ThemeStoreActivity

/**
 * Run once per theme store screen: asks the server for this device's signed licence, and when one
 * verifies, lists the themes again so bought premium themes show as owned.
 */
internal class LoadInstalledAction(private val activity: ThemeStoreActivity) {
    suspend fun run() {
        val deviceId = DeviceIdProvider.getDeviceId(activity)
        if (DeviceIdProvider.verifyDevice(activity, deviceId) != null) {
            activity.refreshThemes()
        }
    }
}
