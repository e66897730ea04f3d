package app.core

import android.content.Context

/**
 * Restores the settings from a backup JSON: each restored option, or its default where the backup
 * lacks it; the current licence fields stay (SettingsMerger). Returns whether it was restored.
 */
object SettingsMergeHelper {
    suspend operator fun invoke(context: Context, json: String): Boolean {
        // Any parse failure, even an Error, means nothing is restored and the current settings
        // stay as they are.
        val restored = try {
            BackupJson.parse(KeyboardSettings::class.java, json)
        } catch (e: Throwable) {
            null
        } ?: return false
        // join returns only once the merged settings' file write has ended.
        SettingsRepository.getInstance(context).update(SettingsMerger(restored, SettingsRepository.primary)).join()
        return true
    }

    @JvmStatic
    fun `invokeSuspend$s`(restored: String?, def: String?): String? = restored ?: def

    @JvmStatic
    fun `invokeSuspend$n`(restored: Any?, def: Any?): Any? = restored ?: def
}
