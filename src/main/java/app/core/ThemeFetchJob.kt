/*
 * Requests the theme list on the IO dispatcher, syncs the returned themes to local files, and
 * refreshes the store screen only when the sync reports a change.
 */
package app.core

import ir.zalleria.keyboard.ui.ThemeStoreActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ThemeFetchJob(
    private val activity: ThemeStoreActivity,
) {
    suspend fun run() {
        // A null body, a false or missing ok, or no themes array ends the job silently.
        val body = withContext(Dispatchers.IO) { ApiRequestJob("/api/v1/themes.php").run() } ?: return
        if (!body.optBoolean("ok")) return
        val themesArr = body.optJSONArray("themes") ?: return
        if (withContext(Dispatchers.IO) { ThemeSyncJob(themesArr, activity).run() }) {
            activity.refreshThemes()
        }
    }
}
