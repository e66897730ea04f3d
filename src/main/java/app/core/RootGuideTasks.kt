package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// The work behind the root guide's actions (DialogAction): each runs off the main thread and ends in a
// LoadResult that RootGuideFragment.handleBuildResult shows.

/** EmojiModuleInstaller run to its end (it never suspends): the emoji module installed through the root shell, or why not. */
fun StoreLoader(context: Context, store: RootGuideFragment): LoadResult =
    EmojiModuleInstaller(context, store, null).invokeSuspend(Unit) as LoadResult

/** EmojiModuleInstaller as the suspend block that ContextLoadTask hands to withContext. */
fun EmojiModuleInstaller(context: Context, target: RootGuideFragment): suspend CoroutineScope.() -> LoadResult =
    { StoreLoader(context, target) }

/** Runs action on the IO dispatcher, then shows its result on the page (as ContextLoadTask does for the install). */
fun RootGuideTask(target: RootGuideFragment, action: () -> LoadResult): suspend CoroutineScope.() -> Unit = {
    val result = withContext(Dispatchers.IO) { action() }
    RootGuideFragment.handleBuildResult(target, result)
}

/** Runs script in the root shell: ModuleSuccess, or su's error text as EmojiModuleInstaller words it. */
fun runRootScript(script: String): LoadResult {
    val result = ClipResultFactory.execute(script)
    if (result.success) return ModuleSuccess.INSTANCE
    // This uses su's error text when there is any and its output otherwise, cut to 300 characters,
    // so a 1200-character log shows only its first 300.
    val detail = (if (result.error.isBlank()) result.output else result.error).take(300)
    return ErrorEvent("اجرای روت ناموفق بود: $detail")
}

/** Typa-iOS-Emoji.mtz in the app's cache: a theme for the Xiaomi Themes app whose font is the emoji font. */
fun createThemeFile(context: Context): File = zip(
    File(context.cacheDir, "Typa-iOS-Emoji.mtz"),
    "description.xml" to THEME_DESCRIPTION,
    "fonts/NotoColorEmoji.ttf" to emojiFont(context),
)

/** Builds the emoji module as a Magisk module zip, for installing by hand, and offers it through the share chooser. */
fun shareModuleFile(context: Context): LoadResult {
    // runCatching turns a failed build, such as a missing asset or a full cache, into an error
    // message instead of a crash.
    val file = runCatching {
        zip(
            File(context.cacheDir, "Typa-Emoji-Magisk.zip"),
            "module.prop" to MODULE_PROP,
            "system/fonts/NotoColorEmoji.ttf" to emojiFont(context),
            "META-INF/com/google/android/update-binary" to MAGISK_INSTALLER,
            "META-INF/com/google/android/updater-script" to "#MAGISK\n",
        )
    }
    val error = file.exceptionOrNull()
    // getOrThrow cannot throw here, because error is null only when the build succeeded.
    return if (error == null) NotesChanged.shareFile(context, file.getOrThrow(), "application/zip")
    else ErrorEvent("ساخت فایل ماژول ناموفق بود: " + error.message)
}

/**
 * The whole font is read into memory, and use closes the asset stream even when the read fails.
 */
private fun emojiFont(context: Context): ByteArray = context.assets.open("emoji_module.ttf").use { it.readBytes() }

/** Writes the entries (text or bytes) to file as a zip and returns file. */
private fun zip(file: File, vararg entries: Pair<String, Any>): File {
    // use closes the stream, which writes the zip's central directory, and without that the file
    // is not a readable zip.
    ZipOutputStream(file.outputStream()).use { out ->
        for ((name, content) in entries) {
            out.putNextEntry(ZipEntry(name))
            // Strings are written as UTF-8. Any content that is not a String must be a ByteArray,
            // or the cast throws.
            out.write(if (content is String) content.toByteArray() else content as ByteArray)
            out.closeEntry()
        }
    }
    return file
}

private const val MODULE_PROP = "id=typa_emoji\nname=Glyphon iOS Emoji\nversion=v1\nversionCode=1\nauthor=Glyphon\n" +
    "description=Apple-style color emoji font for the whole system.\n"

/** Magisk's module installer script, as its module template has it. */
private const val MAGISK_INSTALLER = "#!/sbin/sh\numask 022\nOUTFD=\$2\nZIPFILE=\$3\n" +
    ". /data/adb/magisk/util_functions.sh\ninstall_module\nexit 0\n"

private const val THEME_DESCRIPTION = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<theme>\n<title>Typa iOS Emoji</title>\n" +
    "<designer>Typa</designer>\n<author>Typa</author>\n<version>1.0</version>\n</theme>\n"
