/*
 * Suggests emoji for a typed word by matching it as a prefix against a fixed table of Persian and
 * English keywords; the table is split into words once, when the object loads, and search filters
 * it in table order and cuts the result to the request's limit.
 */
package app.core

import android.content.Context

/** Emoji for the typed word, from Persian and English keywords of the emoji panel's emoji. */
object EmojiManager {
    /** What the smart bar asks for: at most [limit] emoji. */
    class SearchRequest(val limit: Int = 8)

    /**
     * Each entry's keyword string is split on single spaces into its own list, so one emoji can be
     * found by any of several words.
     */
    private val keywords: List<Pair<String, List<String>>> = listOf(
        "😂" to "خنده خندیدن laugh lol haha",
        "😊" to "لبخند خوشحال شاد smile happy",
        "😍" to "عاشق قشنگ love beautiful",
        "😘" to "بوس kiss",
        "😭" to "گریه cry",
        "😢" to "ناراحت غم sad",
        "😡" to "عصبانی angry",
        "😱" to "ترس وای scared wow",
        "😴" to "خواب sleep",
        "🤔" to "فکر think",
        "🤗" to "بغل hug",
        "😇" to "فرشته angel",
        "👍" to "لایک عالی خوب like good yes",
        "👎" to "بد dislike bad",
        "👌" to "باشه اوکی ok",
        "✌️" to "پیروزی peace victory",
        "🤝" to "قرار دست deal",
        "🙏" to "ممنون مرسی لطفا دعا thanks please pray",
        "👏" to "آفرین تشویق bravo clap",
        "👋" to "سلام خداحافظ hello hi bye",
        "💪" to "قوی قدرت strong",
        "❤️" to "عشق قلب دوستت love heart",
        "💔" to "دلشکسته broken",
        "🐶" to "سگ dog",
        "🐱" to "گربه cat",
        "🐰" to "خرگوش rabbit",
        "🦁" to "شیر lion",
        "🐦" to "پرنده bird",
        "🦋" to "پروانه butterfly",
        "🌹" to "گل رز flower rose",
        "🌳" to "درخت tree",
        "🌙" to "ماه شب moon night",
        "⭐" to "ستاره star",
        "☀️" to "آفتاب خورشید sun",
        "🌈" to "رنگین‌کمان rainbow",
        "🔥" to "آتش داغ fire hot",
        "🍎" to "سیب apple",
        "🍉" to "هندوانه یلدا watermelon",
        "🍕" to "پیتزا pizza",
        "🍔" to "همبرگر burger",
        "🍰" to "کیک cake",
        "🍫" to "شکلات chocolate",
        "☕" to "قهوه coffee",
        "🍵" to "چای tea",
        "⚽" to "فوتبال توپ football ball",
        "🎮" to "بازی game",
        "🎵" to "آهنگ موسیقی music song",
        "🎁" to "هدیه کادو gift",
        "🎉" to "تبریک جشن تولد مبارک party congrats birthday",
        "📱" to "گوشی موبایل phone",
        "💻" to "کامپیوتر لپ‌تاپ computer laptop",
        "📷" to "عکس دوربین photo camera",
        "💡" to "ایده idea",
        "📚" to "کتاب درس book study",
        "🔑" to "کلید key",
        "⏰" to "ساعت زنگ clock alarm",
        "🚗" to "ماشین car",
        "✈️" to "سفر هواپیما travel plane",
        "🏠" to "خانه home house",
    ).map { (emoji, words) -> emoji to words.split(' ') }

    /** The emoji one of whose keywords starts with the typed word, in list order; none for a blank word. */
    fun search(@Suppress("UNUSED_PARAMETER") context: Context, query: String, request: SearchRequest): List<String> {
        // Only the query is trimmed and lowercased; the English keywords are already lowercase,
        // and lowercasing leaves the Persian ones as they are.
        val word = query.trim().lowercase()
        if (word.isEmpty()) return emptyList()
        // Keeps table order, for example " Lo" becomes "lo" and matches "lol", then "love" in two
        // entries, giving 😂, 😍, ❤️; an emoji is listed once even when several of its keywords
        // match, and a negative limit makes take throw IllegalArgumentException.
        return keywords.filter { (_, words) -> words.any { it.startsWith(word) } }.map { it.first }.take(request.limit)
    }
}
