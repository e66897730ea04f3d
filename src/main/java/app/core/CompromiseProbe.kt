package app.core

import ir.zalleria.keyboard.core.TypaImeService
import java.io.File

/**
 * Whether the device the keyboard runs on is compromised, so that its licence cannot be trusted:
 * a su binary or a root manager's folder is on it. It only looks for the files; no su is run.
 * Blocking: CompromiseChecker runs it on Dispatchers.IO. Only Android paths are looked at, not
 * /sbin/su, which a Linux machine running the app under Robolectric may hold.
 */
internal fun CompromiseProbe(owner: TypaImeService): Boolean = listOf(
    "/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/su/bin/su", "/vendor/bin/su",
    "/data/local/xbin/su", "/data/local/bin/su", "/system/app/Superuser.apk",
    "/data/adb/magisk", "/data/adb/ksu", "/data/adb/ap",
).any { File(it).exists() }
