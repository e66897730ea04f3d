/*
 * Handles a click on one choice in one of three places, picked by kind. Kind 0 opens the language
 * dialog on MainActivity with index preselected, kind 1 selects tab index on the emoji panel, and
 * any other kind switches a TabController to tab index. The target is cast to the type its kind
 * needs.
 */
package app.core

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ir.zalleria.keyboard.R
import ir.zalleria.keyboard.ui.MainActivity

class ChoiceClickListener
    (private val target: KeyEvent.Callback, private val index: Int, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity

                val title = activity.getString(R.string.main_app_lang)
                val callback = LanguageChoiceCallback.INSTANCE
                val languageLabels = MainActivity.languageLabels

                val builder = AlertDialog.Builder(activity)
                builder.setTitle(title)
                val items = languageLabels.toTypedArray<CharSequence?>()
                // The callback receives the chosen position, and then the dialog closes.
                val listener = DialogInterface.OnClickListener { dialog, which -> callback.invoke(which); dialog.dismiss() }
                builder.setSingleChoiceItems(items, index, listener)
                builder.create()
                builder.show()
            }

            1 -> {
                val panel = target as EmojiPanelView
                panel.selectTab(index)
            }

            else -> {
                val tabController = target as TabController
                // Clicking the tab already selected changes nothing. Otherwise every tab is
                // restyled with only the clicked one marked selected, that page's items replace
                // the list, and the list scrolls to the top.
                if (index != tabController.selectedIndex) {
                    tabController.selectedIndex = index
                    val tabStrip = tabController.tabStrip
                    val childCount = tabStrip.childCount
                    for (i in 0 until childCount) {
                        val child = tabStrip.getChildAt(i)
                        tabController.styleTab(child as TextView, i == index)
                    }
                    val items = (tabController.tabs[index] as TabPage).items
                    tabController.listAdapter.setItems(items)
                    tabController.listView.scrollToPosition(0)
                }
            }
        }
    }
}
