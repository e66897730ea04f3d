package app.core

import android.content.ClipboardManager
import android.content.Context
import android.os.Build

/** Reads the system clipboard for the smart bar. */
object ClipboardReader {
    /** The primary clip's text with the time it was copied (now where the system gives none); null without text. */
    fun latestClip(context: Context): ClipItem? {
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip ?: return null
        if (clip.itemCount == 0) return null
        // Only the first item is read; coerceToText gives text for a URI or intent item where it
        // can.
        val text = clip.getItemAt(0).coerceToText(context)?.toString()
        if (text.isNullOrEmpty()) return null
        // ClipDescription.getTimestamp exists only from API 26; older systems get 0, which falls
        // to the current time below.
        val copiedAt = if (Build.VERSION.SDK_INT >= 26) clip.description.timestamp else 0L
        return ClipItem(text = text, createdAt = if (copiedAt > 0) copiedAt else System.currentTimeMillis())
    }
}
