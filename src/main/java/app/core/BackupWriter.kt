package app.core

import android.content.ContentResolver
import android.net.Uri

/** Writes the backup payload to uri as UTF-8, replacing what was there; false when it cannot. */
fun BackupWriter(resolver: ContentResolver, uri: Uri, payload: String): Boolean = runCatching {
    // "wt" truncates the target first; a null stream or any exception gives false.
    resolver.openOutputStream(uri, "wt")?.use { it.write(payload.toByteArray(Charsets.UTF_8)) } != null
}.getOrDefault(false)
