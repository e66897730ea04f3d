/*
 * Fills the clip panel's images tab from MediaStore. The query runs on the IO dispatcher and
 * yields content URIs of the newest screenshots, and the adapter is updated after returning to the
 * caller's context. loadThumbnail loads each card's 256×256 thumbnail the same way and applies it
 * only if the card still shows that item.
 */
package app.core

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.util.Size
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fills the images tab with the 30 newest screenshots of the device. */
class LoadImagesAction(
    private val panel: ClipPanelView,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resolver = panel.context.contentResolver
        val images = withContext(Dispatchers.IO) {
            val items = ArrayList<ImageItem>()
            // A null cursor skips the loop and leaves the list empty. The LIKE pattern matches any
            // relative path containing "Screenshots", sorted newest first.
            resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?",
                arrayOf("%Screenshots%"),
                MediaStore.Images.Media.DATE_ADDED + " DESC",
            )?.use { cursor ->
                while (cursor.moveToNext() && items.size < 30) {
                    // Column 0 is _ID, the only column requested, and it is appended to the
                    // collection URI to form the item's URI.
                    items.add(ImageItem(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))))
                }
            }
            items
        }
        panel.imageAdapter.replaceItems(images)
    }
}

/** Loads the card's thumbnail off the main thread; a holder rebound meanwhile keeps its new image. */
suspend fun loadThumbnail(holder: ImageViewHolder, item: ImageItem, context: Context) {
    val bitmap: Bitmap? = withContext(Dispatchers.IO) {
        // Any failure while loading becomes a null bitmap, which then clears the image view.
        runCatching { context.contentResolver.loadThumbnail(item.source, Size(256, 256), null) }.getOrNull()
    }
    // The bitmap is set only while the view's tag still equals this item's source.
    if (holder.imageView.tag == item.source) holder.imageView.setImageBitmap(bitmap)
}
