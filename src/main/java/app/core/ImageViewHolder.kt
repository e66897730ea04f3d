package app.core

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** An image card of the clipboard panel: the card and its thumbnail. */
class ImageViewHolder(
    val owner: ClipPanelView,
    val container: FrameLayout,
    val imageView: ImageView,
) : RecyclerView.ViewHolder(container)
