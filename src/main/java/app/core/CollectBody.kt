package app.core

import android.view.View

/** Shows the newest clip list in the text grid, or the empty message when there is none. */
class CollectBody(private val panel: ClipPanelView) {
    fun run(value: Any?) {
        // The value must be a List of ClipItem; anything else throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        panel.textAdapter.replaceItems(value as List<ClipItem>)
        // In images mode the text grid and the empty message keep their visibility.
        if (!panel.imagesMode) {
            val empty = panel.textAdapter.itemCount == 0
            panel.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
            panel.textList.visibility = if (empty) View.GONE else View.VISIBLE
        }
    }
}
