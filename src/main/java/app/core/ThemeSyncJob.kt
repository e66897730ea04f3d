/*
 * Mirrors the server's theme list into files/themes. Each entry that parses with a valid id is
 * written as its JSON file, and local theme files the server no longer lists are deleted unless
 * built in, locked or badly named. The downloads of the saved themes then go to ThemeAssetJob. The
 * result is true if any file was saved or deleted, or if the asset job returns true.
 */
package app.core

import android.content.Context
import ir.zalleria.keyboard.ui.ThemeStoreActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.io.File
import java.util.HashSet

internal class ThemeSyncJob(
    private val themesJson: JSONArray,
    private val activity: ThemeStoreActivity,
) {
    suspend fun run(): Boolean {
        var used = false
        // Collects both the raw id field and the parsed theme's id, so either keeps its file.
        val activeServerIds = HashSet<String>()
        val assets = ArrayList<Any?>()
        val appContext: Context = activity
        var i = 0
        while (i < themesJson.length()) {
            val entry = themesJson.optJSONObject(i)
            if (entry != null) {
                val serverId = entry.optString("id")
                if (ThemeRepository.isValidId(serverId)) activeServerIds.add(serverId)
                // The same JSON text is parsed and written, so the saved file matches what parsed.
                val raw = entry.toString()
                val saved = ThemeRepository.parseTheme(appContext, raw)?.let { parsed ->
                    val parsedId = parsed.theme.id
                    if (ThemeRepository.isValidId(parsedId)) {
                        try {
                            val dir = File(appContext.filesDir, "themes").apply { if (!exists()) mkdirs() }
                            File(dir, "$parsedId.json").writeText(raw, Charsets.UTF_8)
                            // The file just saved is active too, so the pruning pass keeps it.
                            activeServerIds.add(parsedId)
                            parsed
                        } catch (e: Exception) {
                            // A failed write drops this entry: no downloads and no change flagged,
                            // though a valid raw id added above still counts as active.
                            null
                        }
                    } else {
                        null
                    }
                }
                if (saved != null) {
                    assets.addAll(saved.downloads)
                    used = true
                }
            }
            i++
        }
        // With no valid id at all, for example from an empty array, pruning is skipped and no
        // local theme is removed.
        if (activeServerIds.isNotEmpty()) {
            val known = ThemeRepository.loadThemes(appContext).associateBy { it.id }
            // A null from listFiles, for example when the folder is missing, yields no ids.
            val localIds = File(appContext.filesDir, "themes").listFiles(ThemeFileFilter(1))
                ?.map { it.name.removeSuffix(".json") }
                ?: emptyList()
            for (id in localIds) {
                if (activeServerIds.contains(id)) continue
                if (BuiltInThemes.find(id) != null) continue
                val lockKey = known[id]?.sku
                // && binds first, so an invalid id is skipped even when the theme has no sku.
                if (lockKey != null && ThemeLocks.isLocked(appContext, lockKey) || !ThemeRepository.isValidId(id)) continue
                try {
                    runCatching {
                        // Removing the theme's directory is best effort, and its failure does not
                        // stop the JSON delete.
                        ThemeRepository.themeDir(appContext, id).takeIf { it.exists() }?.deleteRecursively()
                    }
                    val dir = File(appContext.filesDir, "themes").apply { if (!exists()) mkdirs() }
                    val jsonFile = File(dir, "$id.json")
                    // A file that exists but won't delete leaves used unchanged, while an already
                    // missing file still counts as a change.
                    if (jsonFile.exists() && !jsonFile.delete()) continue
                    used = true
                } catch (e: Exception) {
                    // The theme stays in place.
                }
            }
        }
        // Runs even when nothing was saved, then with an empty list.
        val pruneUsed = withContext(Dispatchers.IO) { ThemeAssetJob(assets).run() }
        return used || pruneUsed
    }
}
