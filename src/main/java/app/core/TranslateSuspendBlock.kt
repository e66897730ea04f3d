package app.core

import androidx.core.content.ContextCompat
import ir.zalleria.keyboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.coroutines.Continuation

/**
 * The translation service. Its address is not in the app: the system property typa.translate.base
 * sets it, and without one it is the stand-in of stubs/ (TranslateServer) on this machine.
 */
val translateBase: String
    get() = System.getProperty("typa.translate.base", "http://127.0.0.1:8586")

/**
 * Translates [text] from [source] to [target] ("fa" or "en") on the translation service and shows
 * the result on [panel], or the panel's error when the service gives none.
 */
class TranslateSuspendBlock(
    private val panel: TranslatePanel,
    private val text: String,
    private val source: String,
    private val target: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The network call runs on the IO dispatcher; the panel is touched only after withContext
        // returns, so its views are updated on the dispatcher that invoked this block.
        val translation = withContext(Dispatchers.IO) { translate(text, source, target) }
        if (translation != null) {
            panel.showTranslation(translation)
        } else {
            // A null result means either an unreachable service or an empty reply, and the user
            // sees the same error for both.
            panel.statusView.text = panel.context.getString(R.string.panel_translate_error)
            panel.statusView.setTextColor(ContextCompat.getColor(panel.context, R.color.typa_danger))
        }
    }
}

/**
 * Asks the service (GET translate_a/single?client=gtx&sl=..&tl=..&dt=t&q=..) and joins the
 * translated sentences of its reply [[["translation","original",...],...],...]; null when the
 * service cannot be reached or gives no translation. Blocking: callers run it on Dispatchers.IO.
 */
fun translate(text: String, source: String, target: String): String? = try {
    // Only the text is URL-encoded; source and target go into the query as they are, so they must
    // be plain codes such as "fa" or "en".
    val query = "client=gtx&dt=t&sl=$source&tl=$target&q=" + URLEncoder.encode(text, "UTF-8")
    val connection = URL("$translateBase/translate_a/single?$query").openConnection() as HttpURLConnection
    // The wait is 10 s to connect and 20 s for each read; a timeout throws and ends as null below.
    connection.connectTimeout = 10_000
    connection.readTimeout = 20_000
    try {
        // Only the reply's first element holds the sentences, and each sentence's first item is
        // its translated text.
        val sentences = JSONArray(connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }).getJSONArray(0)
        val translation = StringBuilder()
        for (i in 0 until sentences.length()) {
            translation.append(sentences.getJSONArray(i).getString(0))
        }
        translation.toString().ifEmpty { null }
    } finally {
        // This runs whether the parsing succeeded or threw.
        connection.disconnect()
    }
} catch (e: Exception) {
    // Any failure gives null: no connection, an HTTP error status (inputStream throws), or JSON of
    // another shape.
    null
}
