package app.core

import android.content.Context
import java.io.File
import java.io.FileFilter
import java.net.URL

/** ThemeLoader under the names the server theme sync (ThemeSyncJob) calls it by. */
internal object ThemeRepository {
    fun isValidId(id: String): Boolean = ThemeLoader.isSafeThemeId(id)

    fun parseTheme(context: Context, text: String): ThemeEntry? = ThemeLoader.parseThemeJson(context, text)

    @Suppress("UNCHECKED_CAST")
    fun loadThemes(context: Context): List<KeyboardTheme> = ThemeLoader.loadInstalledThemes(context) as List<KeyboardTheme>

    fun themeDir(context: Context, id: String): File = ThemeLoader.getThemeAssetDir(context, id)
}

/** ThemeRegistry under the name the server theme sync calls it by. */
internal object BuiltInThemes {
    fun find(id: String): KeyboardTheme? = ThemeRegistry.findTheme(id)
}

/** Kind 1: the theme files in files/themes, the *.json ones. */
internal class ThemeFileFilter(private val kind: Int) : FileFilter {
    /**
     * kind is not read. The suffix check is case-sensitive, so a name ending in .JSON is skipped,
     * and directories never pass.
     */
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".json")
}

/** A local theme is locked in while its premium sku is bought: a sync keeps it even when the server drops it. */
internal object ThemeLocks {
    fun isLocked(context: Context, lockKey: String): Boolean = DeviceIdProvider.isSkuPurchased(context, lockKey)
}

/**
 * Fetches the images the synced themes name (backgrounds, key images, previews) that are not on
 * the device yet. Returns true when one was written. A failed download leaves no file behind and
 * is tried again at the next sync.
 */
internal class ThemeAssetJob(private val assets: List<Any?>) {
    fun run(): Boolean {
        var written = false
        // distinct drops repeats, so a file named by two themes is fetched once.
        for (asset in assets.distinct()) {
            val task = asset as DownloadTask
            // A file with content counts as present. A missing file has length 0, so missing and
            // empty files are both fetched.
            if (task.file.length() > 0) continue
            try {
                // The theme's folder may not exist yet.
                task.file.parentFile?.mkdirs()
                URL(task.url).openStream().use { input -> task.file.outputStream().use { input.copyTo(it) } }
                // Set only after the whole stream is copied.
                written = true
            } catch (e: Exception) {
                // A half-written file is removed, so the length check above fetches it again at
                // the next sync.
                task.file.delete()
            }
        }
        return written
    }
}

/** DeviceIdProvider under the name the purchase flow calls it by. */
internal object SecurityHelper {
    fun isSkuPurchased(context: Context, sku: String): Boolean = DeviceIdProvider.isSkuPurchased(context, sku)
}
