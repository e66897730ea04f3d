package app.core

import android.net.Uri

/** A recent screenshot of the clipboard panel's images tab. */
data class ImageItem(val source: Uri)
