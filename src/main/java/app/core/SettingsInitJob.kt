package app.core

import android.content.Context

internal class SettingsInitJob(
    private val context: Context,
) {
    /**
     * Returns the loaded settings as backup JSON.
     */
    suspend fun run(): Any? {
        val pairs = SettingsRepository.getInstance(context).load()
        return BackupJson.encode { pairs }
    }
}
