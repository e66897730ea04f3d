/*
 * Backs three different RecyclerView lists with one adapter: emoji symbols, saved-text cards and
 * plain text items. onCreateViewHolder builds each row in code with dp sizes and palette colours
 * from the owner. onBindViewHolder fills the text and routes clicks back to the owner, and
 * setItems replaces the whole list. T is not checked: bind casts items to String or SavedText by
 * kind, so callers must pass the element type that matches the constructor they used.
 */
package app.core

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * kind picks the row style: 0 for symbols of an EmojiPanelView, 1 for section cards of a
 * SavedTextsPanelView, 2 for text items of an ItemSource. Each public constructor sets kind together with
 * the matching source, so the casts of source always agree with kind.
 */
class RowAdapter<T> private constructor(
    private val kind: Int,
    private val source: Any,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled only by setItems, which replaces it as a whole, so positions stay consistent with the
     * last notifyDataSetChanged.
     */
    private val items = ArrayList<T>()

    constructor(owner: EmojiPanelView) : this(0, owner)
    constructor(owner: SavedTextsPanelView) : this(1, owner)
    constructor(owner: ItemSource) : this(2, owner)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row in one adapter has the style picked by kind.
        return when (kind) {
            0 -> {
                val owner = source as EmojiPanelView
                val view = TextView(parent.context).apply {
                    textSize = 26f
                    gravity = Gravity.CENTER
                    // Uses Typeface.DEFAULT when the panel has no emoji typeface.
                    typeface = owner.emojiTypeface ?: Typeface.DEFAULT
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.context.dpToPx(44f)
                    )
                    // Clickable and focusable so the view takes touches; the pressed colour given
                    // to the rounded background comes from the palette.
                    isClickable = true
                    isFocusable = true
                    background = parent.context.roundedStateBackground(
                        owner.palette.surfaceColor(),
                        owner.palette.pressedColor(),
                        8f,
                    )
                }
                TextRowHolder(owner, view)
            }

            1 -> {
                val owner = source as SavedTextsPanelView
                val context = parent.context
                val container = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    // 10 dp is converted to pixels for the display density and truncated; for
                    // example, 10 dp at density 2.75 gives 27.5, which becomes 27 px.
                    val padding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        context.resources.displayMetrics
                    ).toInt()
                    setPadding(padding, padding, padding, padding)
                }
                val title = TextView(context).apply {
                    textSize = 14f
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    // Passing the current typeface keeps its family and only adds bold.
                    setTypeface(typeface, Typeface.BOLD)
                }
                val subtitle = TextView(context).apply {
                    textSize = 12f
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                }
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each text view takes the full
                // width and the height of its text.
                container.addView(title, LinearLayout.LayoutParams(-1, -2))
                container.addView(
                    subtitle,
                    LinearLayout.LayoutParams(-1, -2).apply {
                        // Leaves a 3 dp gap between title and subtitle.
                        topMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            3f,
                            context.resources.displayMetrics
                        ).toInt()
                    }
                )
                // Card colours are not set here but on each bind, so a refresh after a theme
                // change picks up the new palette.
                SectionHolder(owner, container, title, subtitle)
            }

            else -> {
                val owner = source as ItemSource
                val view = TextView(parent.context).apply {
                    textSize = 20f
                    gravity = Gravity.CENTER
                    typeface = Typeface.DEFAULT
                    // Item text colour and background are fixed when the view is created, not on
                    // bind.
                    setTextColor(owner.palette.textColor())
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.context.dpToPx(46f)
                    ).apply {
                        // A 2 dp margin on every side separates neighbouring item rows.
                        val margin = parent.context.dpToPx(2f)
                        setMargins(margin, margin, margin, margin)
                    }
                    isClickable = true
                    isFocusable = true
                    background = parent.context.roundedStateBackground(
                        owner.palette.backgroundColor(),
                        owner.palette.pressedColor(),
                        8f,
                    )
                }
                ItemHolder(owner, view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val owner = holder as TextRowHolder
                val symbol = items[position] as String
                owner.textView.text = symbol
                // The listener is set again on every bind because holders are reused across
                // positions; it captures this row's symbol.
                owner.textView.setOnClickListener { owner.panel.onSymbolClick(symbol) }
            }

            1 -> {
                val owner = holder as SectionHolder
                val item = items[position] as SavedText
                // The card background is rebuilt on every bind from the current palette, with 14
                // dp corners truncated to whole pixels.
                owner.container.background = owner.panel.palette.backgroundColor().let { color ->
                    owner.container.context.run {
                        GradientDrawable().apply {
                            setColor(color)
                            cornerRadius = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                14f,
                                resources.displayMetrics
                            ).toInt().toFloat()
                        }
                    }
                }
                // The 4 dp margin is applied only when the container's layout params are
                // MarginLayoutParams; otherwise nothing is set.
                val margin = owner.container.context.let { context ->
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        context.resources.displayMetrics
                    ).toInt()
                }
                (owner.container.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                    margin,
                    margin,
                    margin,
                    margin
                )
                // A blank title falls back to the first 18 characters of the content; for example,
                // the content "Meeting at noon tomorrow" shows "Meeting at noon to".
                owner.titleView.text = item.title().ifBlank { item.content().take(18) }
                owner.titleView.setTextColor(owner.panel.palette.textColor())
                // Newlines become spaces, so the two-line subtitle shows running text instead of
                // stopping at the content's own line breaks.
                owner.subtitleView.text = item.content().replace("\n", " ").trim()
                owner.subtitleView.setTextColor(owner.panel.palette.secondaryTextColor())
                owner.container.setOnClickListener { owner.panel.onItemClick(item) }
            }

            else -> {
                val owner = holder as ItemHolder
                val item = items[position] as String
                owner.textView.text = item
                // A click reports the bound string to the ItemSource held by the holder.
                owner.textView.setOnClickListener { owner.owner.onItemSelected(item) }
            }
        }
    }

    /**
     * All three kinds do the same thing: clear, copy in the new elements and redraw every row.
     * Because the elements are copied, later changes to the caller's list do not show until
     * setItems is called again.
     */
    fun setItems(value: List<T>) {
        when (kind) {
            0 -> {
                items.clear()
                items.addAll(value)
                notifyDataSetChanged()
            }

            1 -> {
                items.clear()
                items.addAll(value)
                notifyDataSetChanged()
            }

            else -> {
                items.clear()
                items.addAll(value)
                notifyDataSetChanged()
            }
        }
    }

    /** Redraws every row, for a new theme. */
    fun refresh() {
        notifyDataSetChanged()
    }
}
