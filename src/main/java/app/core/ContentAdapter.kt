/*
 * Feeds a clipboard panel's RecyclerView with one of two kinds of card, chosen once by itemType: 0
 * gives text clips and any other value gives images. Callers push data through replaceItems, and
 * every branch then rebuilds all rows with notifyDataSetChanged. onCreateViewHolder builds each
 * card's views in code, and onBindViewHolder styles them from owner.theme and routes taps back to
 * the owner panel, which does the copy, pin toggle, delete, edit and image actions. Image
 * thumbnails load in a coroutine launched on owner.controller.
 */
package app.core

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ClipPanelView.createIcon
import kotlinx.coroutines.launch

class ContentAdapter(
        private val owner: ClipPanelView,
        private val itemType: Int,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds ClipItem objects when itemType is 0 and ImageItem objects otherwise;
         * onBindViewHolder casts by that rule, so a mixed list fails only when a row is bound.
         */
        val items = mutableListOf<Any>()

        fun <T : Any> replaceItems(newItems: List<T>) {
            when (itemType) {
                0 -> {
                    // Text lists are compared element by element with equals, so pushing an equal
                    // list skips both the copy and the redraw.
                    if (newItems != items) {
                        items.clear()
                        items.addAll(newItems)
                        notifyDataSetChanged()
                    }
                }
                else -> {
                    // Image lists skip the equality check and are always replaced and redrawn.
                    items.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                }
            }
        }

        /** Redraws every card, as after a theme change. */
        fun refresh() {
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return when (itemType) {
                0 -> items.size
                else -> items.size
            }
        }

        /**
         * viewType is ignored because the card kind depends only on itemType, and both kinds are
         * built in code without inflation.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (itemType) {
                0 -> {
                    val context = parent.context
                    val card = FrameLayout(context)
                    val textView =
                        TextView(context).apply {
                            textSize = 13f
                            maxLines = 3
                            ellipsize = TextUtils.TruncateAt.END
                            val padding =
                                TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        10f,
                                        context.resources.displayMetrics,
                                    )
                                    .toInt()
                            // Top padding is 30dp against 10dp on the other sides, which keeps up
                            // to three text lines below the two icons pinned to the top corners.
                            setPadding(
                                padding,
                                TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        30f,
                                        context.resources.displayMetrics,
                                    )
                                    .toInt(),
                                padding,
                                padding,
                            )
                        }
                    val margin =
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                5f,
                                context.resources.displayMetrics,
                            )
                            .toInt()
                    // createIcon must return a view whose layoutParams is already a
                    // FrameLayout.LayoutParams, or this cast throws; each icon then sits in a top
                    // corner with a 5dp margin.
                    val editButton = createIcon(owner, context, "ic_edit").apply {
                        (layoutParams as FrameLayout.LayoutParams).apply {
                            gravity = Gravity.TOP or Gravity.START
                            setMargins(margin, margin, margin, margin)
                        }
                    }
                    val removeButton = createIcon(owner, context, "ic_close").apply {
                        (layoutParams as FrameLayout.LayoutParams).apply {
                            gravity = Gravity.TOP or Gravity.END
                            setMargins(margin, margin, margin, margin)
                        }
                    }
                    // The text view is added first, so the icons added after it are drawn on top
                    // of it.
                    card.addView(
                        textView,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                        ),
                    )
                    card.addView(editButton)
                    card.addView(removeButton)
                    ItemViewHolder(owner, card, textView, editButton, removeButton)
                }
                else -> {
                    val context = parent.context
                    val card = FrameLayout(context)
                    val imageView =
                        ImageView(context).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            val size =
                                TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        96f,
                                        context.resources.displayMetrics,
                                    )
                                    .toInt()
                            // Thumbnails span the card's width at a fixed 96dp height, cropped
                            // from the centre to fill that box.
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                size
                            )
                        }
                    card.addView(imageView)
                    ImageViewHolder(owner, card, imageView)
                }
            }
        }

        /**
         * Styling and listeners are set on every bind rather than once at creation, so a rebind
         * after refresh picks up the current theme and a recycled card gets its new item's
         * listeners.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (itemType) {
                0 -> {
                    // Both casts rely on the itemType rule for items; a wrong holder or element
                    // type throws ClassCastException here.
                    val itemHolder = holder as ItemViewHolder
                    val clipboardItem = items[position] as ClipItem
                    val card = itemHolder.container
                    val context = card.context
                    card.background =
                        GradientDrawable().apply {
                            setColor(
                                if (clipboardItem.isPinned()) {
                                    owner.theme.pinnedColor()
                                } else {
                                    owner.theme.getNormalKeyColor()
                                }
                            )
                            // The radius is 14dp in pixels cut to a whole number, e.g. 36.75 px at
                            // a density of 2.625 becomes 36 px.
                            cornerRadius =
                                TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        14f,
                                        context.resources.displayMetrics,
                                    )
                                    .toInt()
                                    .toFloat()
                        }
                    // The 4dp margin is applied only when the card already has margin-capable
                    // layout params; otherwise the safe cast skips it for this bind.
                    val margin =
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                4f,
                                context.resources.displayMetrics,
                            )
                            .toInt()
                    (card.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                        margin,
                        margin,
                        margin,
                        margin,
                    )
                    // Line breaks become spaces and outer blanks are trimmed, so "\n a\nb " shows
                    // as "a b".
                    val text = clipboardItem.text().replace("\n", " ").trim()
                    itemHolder.titleView.text = text
                    itemHolder.titleView.setTextColor(owner.theme.getNormalLabelColor())
                    // Both icons are tinted with the hint colour through SRC_IN, which keeps each
                    // icon's shape and replaces its colour.
                    itemHolder.badgeView.setColorFilter(
                        owner.theme.getNormalHintColor(),
                        PorterDuff.Mode.SRC_IN,
                    )
                    itemHolder.iconView.setColorFilter(
                        owner.theme.getNormalHintColor(),
                        PorterDuff.Mode.SRC_IN,
                    )
                    card.setOnClickListener { owner.copyText(clipboardItem) }
                    // The long-click lambda returns owner.toggle's result, which tells the view
                    // whether the long click was consumed.
                    card.setOnLongClickListener { owner.toggle(clipboardItem) }
                    // badgeView deletes the clip and iconView opens the editor with the card's
                    // context.
                    itemHolder.badgeView.setOnClickListener { owner.delete(clipboardItem) }
                    itemHolder.iconView.setOnClickListener {
                        owner.edit(context, clipboardItem)
                    }
                }
                else -> {
                    val itemHolder = holder as ImageViewHolder
                    val imageItem = items[position] as ImageItem
                    val card = itemHolder.container
                    val context = card.context
                    card.background =
                        GradientDrawable().apply {
                            setColor(owner.theme.getNormalKeyColor())
                            cornerRadius =
                                TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        12f,
                                        context.resources.displayMetrics,
                                    )
                                    .toInt()
                                    .toFloat()
                        }
                    val margin =
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                4f,
                                context.resources.displayMetrics,
                            )
                            .toInt()
                    (card.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                        margin,
                        margin,
                        margin,
                        margin,
                    )
                    // Clearing the drawable first keeps a recycled card from showing its previous
                    // image until the new thumbnail arrives.
                    itemHolder.imageView.setImageDrawable(null)
                    // The tag records the source this holder was last bound to, set before the
                    // load is launched.
                    itemHolder.imageView.tag = imageItem.source
                    // When owner.controller is null no load is launched and the card stays blank.
                    owner.controller?.launch {
                        loadThumbnail(itemHolder, imageItem, context)
                    }
                    // Tapping an image card passes its item to owner.payImage.
                    card.setOnClickListener { owner.payImage(imageItem) }
                }
            }
        }
    }
