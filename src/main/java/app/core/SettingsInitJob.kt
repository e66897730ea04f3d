package app.core

import android.content.Context

internal class SettingsInitJob(
    private val context: Context,
) {
    /**
     * Returns whatever SettingsBridge.submit returns for the loaded pairs.
     */
    suspend fun run(): Any? {
        val pairs = SettingsRepository.getInstance(context).load()
        return SettingsBridge.submit(SettingsBlock(1, pairs))
    }
}
