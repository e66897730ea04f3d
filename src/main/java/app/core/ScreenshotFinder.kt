package app.core

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** Finds the newest screenshot for the smart bar. */
object ScreenshotFinder {
    /** The newest image of a Screenshots folder with the time it was added in ms; null if there is none. */
    fun latest(context: Context): Pair<Uri, Long>? {
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED),
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " LIKE ?",
            arrayOf("Screenshots"),
            MediaStore.Images.Media.DATE_ADDED + " DESC",
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
                return Pair(uri, cursor.getLong(1) * 1000)
            }
        }
        return null
    }
}
