/*
 * Fetches text on the IO dispatcher through TextFetchJob, trying the primary and secondary URLs
 * with a default, then stores it on the presenter, shows it in its TextView with the palette's
 * colour and replaces the editor's text.
 */
package app.core

import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TextLoadJob(
    private val presenter: TextPresenter,
    private val primaryUrl: String,
    private val secondaryUrl: String,
    private val defaultContent: String,
) {
    suspend fun run() {
        val text = withContext(Dispatchers.IO) {
            TextFetchJob(presenter, primaryUrl, secondaryUrl, defaultContent).run()
        }
        // These steps run after withContext returns, back on the caller's dispatcher.
        presenter.currentText = text
        val view: TextView = presenter.textView
        view.text = text
        view.setTextColor(presenter.palette.textColor())
        presenter.editor.replaceAllText(text)
    }
}
