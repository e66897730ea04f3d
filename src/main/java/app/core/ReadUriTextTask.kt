/*
 * Reads a content URI fully as UTF-8 text, returning null when the resolver gives no stream or
 * when anything thrown while opening or reading is caught by runCatching.
 */
package app.core

import android.content.ContentResolver
import android.net.Uri
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

class ReadUriTextTask(
    private val resolver: ContentResolver,
    private val uri: Uri
) {
    fun read(): String? = runCatching {
            resolver.openInputStream(uri)
                ?.use { stream ->
                    BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8)).use {
                        it.readText()
                    }
                }
        }.getOrNull()
}
