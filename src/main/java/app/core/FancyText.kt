package app.core

object FancyText {

    @JvmField var boldStyle: StyleAlphabet? = null
    private var italicStyle: StyleAlphabet? = null
    private var boldItalicStyle: StyleAlphabet? = null
    private var scriptStyle: StyleAlphabet? = null
    private var scriptBoldStyle: StyleAlphabet? = null
    private var frakturStyle: StyleAlphabet? = null
    private var doubleStruckStyle: StyleAlphabet? = null
    private var sansStyle: StyleAlphabet? = null
    private var sansBoldStyle: StyleAlphabet? = null
    private var sansItalicStyle: StyleAlphabet? = null
    private var monospaceStyle: StyleAlphabet? = null
    private var circledStyle: StyleAlphabet? = null
    private var circledNegStyle: StyleAlphabet? = null
    private var squaredStyle: StyleAlphabet? = null
    private var squaredNegStyle: StyleAlphabet? = null
    private var parenthesizedStyle: StyleAlphabet? = null
    private var fullwidthStyle: StyleAlphabet? = null
    private var superscriptStyle: StyleAlphabet? = null
    private var subscriptStyle: StyleAlphabet? = null
    private var smallCapsStyle: StyleAlphabet? = null
    private var _upsideDownMap: Map<String, String>? = null

    private val upsideDownMap: Map<String, String>
        get() {
            if (_upsideDownMap != null) return _upsideDownMap!!

            val map = mutableMapOf<String, String>()
            val pairs = listOf(
                "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "",
                "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "",
                "" to "", "" to "", "" to "", "" to "", "" to "", "" to "",
                "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "",
                "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "",
                "" to "", "" to "", "" to "", "" to "", "" to "", "" to "",
                "0" to "0", "1" to "", "2" to "", "3" to "", "4" to "", "5" to "", "6" to "9", "7" to "", "8" to "8", "9" to "6",
                "." to "", "," to "'", "?" to "", "!" to "", "\"" to ",,", "'" to ",", "(" to ")", ")" to "(", "[" to "]", "]" to "[",
                "{" to "}", "}" to "{", "<" to ">", ">" to "<", "&" to "", "_" to ""
            )
            for ((k, v) in pairs) map[k] = v
            _upsideDownMap = map
            return map
        }

    fun getStyledText(text: String, styleId: String): String {
        if (text.isEmpty()) return text

        var builder = StringBuilder()

        return when (styleId) {
            // --- Decorative Frames ---
            "frame_stars" -> "" + text + ""
            "frame_sparkle" -> "" + text + ""
            "frame_flower" -> "" + text + ""
            "frame_dots" -> "" + text + ""
            "frame_temple" -> "" + text + ""
            "frame_quotes" -> "" + text + ""
            "frame_box" -> {
                val len = text.codePointCount(0, text.length) + 2
                val line = "".repeat(len)
                "$line$text$line"
            }

            // --- Borders ---
            "frame_wave" -> "$text"
            "frame_hearts" -> "$text"
            "frame_arrows" -> "$text"
            "frame_katakana" -> "$text"
            "frame_brackets" -> "$text"

            // --- Fun Borders ---
            "frame_lenny" -> "( ͡° ͜ʖ ͡°) $text"
            "frame_royal" -> "$text"
            "frame_bullets" -> "$text"
            "frame_line" -> "$text"

            // --- Styles ---
            "bold" -> mapChars(text, boldStyle!!)
            "italic" -> mapChars(text, italicStyle!!)
            "bold_italic" -> mapChars(text, boldItalicStyle!!)
            "script" -> mapChars(text, scriptStyle!!)
            "script_bold" -> mapChars(text, scriptBoldStyle!!)
            "fraktur" -> mapChars(text, frakturStyle!!)
            "double_struck" -> mapChars(text, doubleStruckStyle!!)
            "sans" -> mapChars(text, sansStyle!!)
            "sans_bold" -> mapChars(text, sansBoldStyle!!)
            "sans_italic" -> mapChars(text, sansItalicStyle!!)
            "monospace" -> mapChars(text, monospaceStyle!!)
            "circled" -> mapChars(text, circledStyle!!)
            "circled_neg" -> mapChars(text, circledNegStyle!!)
            "squared" -> mapChars(text, squaredStyle!!)
            "squared_neg" -> mapChars(text, squaredNegStyle!!)
            "parenthesized" -> mapChars(text, parenthesizedStyle!!)
            "fullwidth" -> mapChars(text, fullwidthStyle!!)
            "superscript" -> mapChars(text, superscriptStyle!!)
            "subscript" -> mapChars(text, subscriptStyle!!)
            "small_caps" -> mapChars(text, smallCapsStyle!!)
            "upside_down" -> {
                var i = text.length
                while (i > 0) {
                    val cp = text.codePointBefore(i)
                    i -= java.lang.Character.charCount(cp)
                    val cpStr = String(java.lang.Character.toChars(cp))
                    builder.append(upsideDownMap[cpStr] ?: cpStr)
                }
                builder.toString()
            }
            "strikethrough" -> interleave(text, '\u0336')
            "underline" -> interleave(text, '\u0332')
            "slashed" -> interleave(text, '\u0338')
            "double_underline" -> interleave(text, '\u0333')
            "wide" -> {
                for (i in text.indices) {
                    val c = text[i]
                    if (i > 0) builder.append('\u2005') // Four-Per-Em Space
                    builder.append(c)
                }
                builder.toString()
            }
            "spaced" -> {
                for (i in text.indices) {
                    val c = text[i]
                    if (i > 0) {
                        builder.append(' ')
                    }
                    builder.append(c)
                }
                builder.toString()
            }
            else -> text
        }
    }

    private fun interleave(text: String, combiner: Char): String {
        val builder = StringBuilder(text.length * 2)
        for (i in text.indices) {
            val c = text[i]
            builder.append(c)
            if (!c.isWhitespace()) {
                builder.append(combiner)
            }
        }
        return builder.toString()
    }

    private fun mapChars(text: String, alphabet: StyleAlphabet): String {
        val builder = StringBuilder(text.length * 2)
        for (i in text.indices) {
            val c = text[i]
            val mapped = alphabet.charMap[c.code]
            if (mapped != null) {
                builder.append(mapped)
            } else {
                builder.append(c)
            }
        }
        return builder.toString()
    }

    val styleNames: List<Pair<String, String>> = listOf(
        // --- Styles ---
        "bold" to "",
        "italic" to "",
        "bold_italic" to "توپر کج",
        "script" to "",
        "script_bold" to "دست‌نویس توپر",
        "fraktur" to "",
        "double_struck" to "",
        "sans" to "",
        "sans_bold" to "سنس توپر",
        "sans_italic" to "",
        "monospace" to "",
        "circled" to "",
        "circled_neg" to "دایره‌ای تیره",
        "squared" to "",
        "squared_neg" to "مربعی تیره",
        "parenthesized" to "",
        "fullwidth" to "",
        "superscript" to "",
        "subscript" to "",
        "small_caps" to "",
        "upside_down" to "",

        // --- Effects ---
        "strikethrough" to "",
        "underline" to "",
        "double_underline" to "زیرخط دوتایی",
        "slashed" to "",
        "spaced" to "",
        "wide" to "",

        // --- Borders & Decorations ---
        "frame_stars" to "قاب ستاره",
        "frame_sparkle" to "قاب درخشان",
        "frame_flower" to "",
        "frame_dots" to "قاب نقطه",
        "frame_temple" to "قاب معبد",
        "frame_quotes" to "",
        "frame_box" to "قاب کادر",
        "frame_wave" to "قاب موج",
        "frame_hearts" to "قاب قلب",
        "frame_arrows" to "قاب فلش",
        "frame_katakana" to "قاب کاتاکانا",
        "frame_brackets" to "قاب گوشه",
        "frame_lenny" to "",
        "frame_royal" to "",
        "frame_bullets" to "قاب حباب",
        "frame_line" to ""
    )

    init {
        boldStyle = StyleAlphabet("", "", "")
        italicStyle = StyleAlphabet(null, "", "")
        boldItalicStyle = StyleAlphabet(null, "", "")
        scriptStyle = StyleAlphabet(null, "", "")
        scriptBoldStyle = StyleAlphabet(null, "", "")
        frakturStyle = StyleAlphabet(null, "", "")
        doubleStruckStyle = StyleAlphabet("", "", "")
        sansStyle = StyleAlphabet("", "", "")
        sansBoldStyle = StyleAlphabet("", "", "")
        sansItalicStyle = StyleAlphabet(null, "", "")
        monospaceStyle = StyleAlphabet("", "", "")

        circledStyle = StyleAlphabet(
            "⓪①②③④⑤⑥⑦⑧⑨",
            "ⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏ",
            "ⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩ"
        )
        circledNegStyle = StyleAlphabet(null, "", "")
        squaredStyle = StyleAlphabet(null, "", "")
        squaredNegStyle = StyleAlphabet(null, "", "")
        parenthesizedStyle = StyleAlphabet(null, "", "⒜⒝⒞⒟⒠⒡⒢⒣⒤⒥⒦⒧⒨⒩⒪⒫⒬⒭⒮⒯⒰⒱⒲⒳⒴⒵")
        fullwidthStyle = StyleAlphabet("０１２３４５６７８９", "ＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺ", "ａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚ")
        superscriptStyle = StyleAlphabet("", "", "")
        subscriptStyle = StyleAlphabet("₀₁₂₃₄₅₆₇₈₉", null, "")
        smallCapsStyle = StyleAlphabet(null, "", "")
    }
}
