/*
 * Turns plain text into decorated Unicode variants chosen by a string id. Some ids wrap the text
 * in fixed border glyphs, and some swap each character through a per-style alphabet. One reverses
 * the text and flips its characters, and others insert combining marks or spacing between
 * characters. The style alphabets are assigned in the init block, which runs after the property
 * declarations above it, so getStyledText finds them set; the upside-down table is built lazily on
 * first use.
 */
package app.core

object FancyText {

    /**
     * Exposed as a public static field for Java callers and can be read or written from outside
     * this object; the "bold" branch reads it with !!.
     */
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
    /**
     * Backing cache for upsideDownMap; it stays null until the first upside-down request.
     */
    private var _upsideDownMap: Map<String, String>? = null

    private val upsideDownMap: Map<String, String>
        get() {
            // Every read after the first returns the map stored here instead of rebuilding it.
            if (_upsideDownMap != null) return _upsideDownMap!!

            val map = mutableMapOf<String, String>()
            // Keys and values are strings rather than chars because a value can be longer than one
            // character, such as the double quote becoming two commas, and lookups are made with
            // whole code points turned into strings.
            val pairs = listOf(
                "a" to "ɐ", "b" to "q", "c" to "ɔ", "d" to "p", "e" to "ǝ", "f" to "ɟ", "g" to "ƃ", "h" to "ɥ", "i" to "ᴉ", "j" to "ɾ",
                "k" to "ʞ", "l" to "l", "m" to "ɯ", "n" to "u", "o" to "o", "p" to "d", "q" to "b", "r" to "ɹ", "s" to "s", "t" to "ʇ",
                "u" to "n", "v" to "ʌ", "w" to "ʍ", "x" to "x", "y" to "ʎ", "z" to "z",
                "A" to "∀", "B" to "ꓭ", "C" to "Ɔ", "D" to "ᗡ", "E" to "Ǝ", "F" to "Ⅎ", "G" to "⅁", "H" to "H", "I" to "I", "J" to "ſ",
                "K" to "ꓘ", "L" to "˥", "M" to "W", "N" to "N", "O" to "O", "P" to "Ԁ", "Q" to "Ό", "R" to "ᴚ", "S" to "S", "T" to "⊥",
                "U" to "∩", "V" to "Λ", "W" to "M", "X" to "X", "Y" to "⅄", "Z" to "Z",
                "0" to "0", "1" to "Ɩ", "2" to "ᄅ", "3" to "Ɛ", "4" to "ㄣ", "5" to "ϛ", "6" to "9", "7" to "ㄥ", "8" to "8", "9" to "6",
                "." to "˙", "," to "'", "?" to "¿", "!" to "¡", "\"" to ",,", "'" to ",", "(" to ")", ")" to "(", "[" to "]", "]" to "[",
                "{" to "}", "}" to "{", "<" to ">", ">" to "<", "&" to "⅋", "_" to "‾"
            )
            for ((k, v) in pairs) map[k] = v
            _upsideDownMap = map
            return map
        }

    fun getStyledText(text: String, styleId: String): String {
        // Empty input comes back unchanged for every style, so frame styles never produce a bare
        // border.
        if (text.isEmpty()) return text

        // A single builder serves whichever branch runs; it is created fresh on each call, so
        // nothing carries over between calls.
        var builder = StringBuilder()

        // Ids with no branch fall to the else case and return the text as given.
        return when (styleId) {
            // --- Decorative Frames ---
            "frame_stars" -> "★ " + text + " ★"
            "frame_sparkle" -> "✨ " + text + " ✨"
            "frame_flower" -> "✿ " + text + " ✿"
            "frame_dots" -> "• " + text + " •"
            "frame_temple" -> "⛩ " + text + " ⛩"
            "frame_quotes" -> "«" + text + "»"
            "frame_box" -> {
                // Counts code points rather than UTF-16 units, so a surrogate pair counts once,
                // then adds two. For "hi" this gives 4, so the result is "────hi────".
                val len = text.codePointCount(0, text.length) + 2
                val line = "─".repeat(len)
                "$line$text$line"
            }

            // --- Borders ---
            "frame_wave" -> "〰 $text 〰"
            "frame_hearts" -> "♥ $text ♥"
            "frame_arrows" -> "➤ $text ◀"
            "frame_katakana" -> "ツ $text ツ"
            "frame_brackets" -> "「$text」"

            // --- Fun Borders ---
            "frame_lenny" -> "( ͡° ͜ʖ ͡°) $text"
            "frame_royal" -> "♛ $text ♛"
            "frame_bullets" -> "◯ $text ◯"
            "frame_line" -> "━ $text ━"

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
                // Walks backwards by code point, so the output is reversed and surrogate pairs
                // stay whole: "ab!" becomes "¡qɐ".
                var i = text.length
                while (i > 0) {
                    val cp = text.codePointBefore(i)
                    // Steps back one or two units, depending on whether cp came from a surrogate
                    // pair.
                    i -= java.lang.Character.charCount(cp)
                    val cpStr = String(java.lang.Character.toChars(cp))
                    // Code points with no entry, such as spaces or non-Latin letters, are copied
                    // as they are.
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
                    // The space goes before every unit except the first one and any low surrogate,
                    // so it never lands inside a surrogate pair: "ab" becomes "a", space, "b".
                    if (i > 0 && !c.isLowSurrogate()) builder.append('\u2005') // Four-Per-Em Space
                    builder.append(c)
                }
                builder.toString()
            }
            "spaced" -> {
                for (i in text.indices) {
                    val c = text[i]
                    // Follows the same rule as "wide" but uses an ordinary space, so "abc" becomes
                    // "a b c".
                    if (i > 0 && !c.isLowSurrogate()) {
                        builder.append(' ')
                    }
                    builder.append(c)
                }
                builder.toString()
            }
            else -> text
        }
    }

    /**
     * Puts the combining mark after each character so that it overlays that character; whitespace
     * gets no mark, so gaps stay unmarked. For "a b" with U+0336 the result is a, mark, space, b,
     * mark.
     */
    private fun interleave(text: String, combiner: Char): String {
        // A capacity of twice the length covers the case of one mark per unit.
        val builder = StringBuilder(text.length * 2)
        for (i in text.indices) {
            val c = text[i]
            builder.append(c)
            // Skipping the high surrogate puts the mark after the low one, so the mark follows the
            // whole code point instead of splitting the pair.
            if (!c.isWhitespace() && !c.isHighSurrogate()) {
                builder.append(combiner)
            }
        }
        return builder.toString()
    }

    /**
     * Replaces each UTF-16 unit that has an entry in the alphabet's charMap, keyed by its code,
     * and keeps units with no entry, so punctuation, spaces and letters outside the alphabet pass
     * through. Input is read one unit at a time, so a character outside the Basic Multilingual
     * Plane is looked up as two separate surrogate halves.
     */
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

    /**
     * Each id here has a matching branch in getStyledText, and the second element of each pair is
     * a Persian label. The list runs through styles, then effects, then borders.
     */
    val styleNames: List<Pair<String, String>> = listOf(
        // --- Styles ---
        "bold" to "توپر",
        "italic" to "کج",
        "bold_italic" to "توپر کج",
        "script" to "دست‌نویس",
        "script_bold" to "دست‌نویس توپر",
        "fraktur" to "گوتیک",
        "double_struck" to "دوخطی",
        "sans" to "سنس",
        "sans_bold" to "سنس توپر",
        "sans_italic" to "سنس کج",
        "monospace" to "تک‌فاصله",
        "circled" to "دایره‌ای",
        "circled_neg" to "دایره‌ای تیره",
        "squared" to "مربعی",
        "squared_neg" to "مربعی تیره",
        "parenthesized" to "پرانتزی",
        "fullwidth" to "تمام‌عرض",
        "superscript" to "بالانویس",
        "subscript" to "زیرنویس",
        "small_caps" to "بزرگ کوچک",
        "upside_down" to "وارونه",

        // --- Effects ---
        "strikethrough" to "خط‌خورده",
        "underline" to "زیرخط",
        "double_underline" to "زیرخط دوتایی",
        "slashed" to "خط مورب",
        "spaced" to "فاصله‌دار",
        "wide" to "پهن",

        // --- Borders & Decorations ---
        "frame_stars" to "قاب ستاره",
        "frame_sparkle" to "قاب درخشان",
        "frame_flower" to "قاب گل",
        "frame_dots" to "قاب نقطه",
        "frame_temple" to "قاب معبد",
        "frame_quotes" to "قاب گیومه",
        "frame_box" to "قاب کادر",
        "frame_wave" to "قاب موج",
        "frame_hearts" to "قاب قلب",
        "frame_arrows" to "قاب فلش",
        "frame_katakana" to "قاب کاتاکانا",
        "frame_brackets" to "قاب گوشه",
        "frame_lenny" to "قاب لنی",
        "frame_royal" to "قاب سلطنتی",
        "frame_bullets" to "قاب حباب",
        "frame_line" to "قاب خط"
    )

    /**
     * Runs after the properties above as part of object initialization, so the styles are set
     * before the first call to getStyledText completes. Each call passes strings that read as
     * digits, capitals and small letters in that order, with null where a style supplies no such
     * set.
     */
    init {
        boldStyle = StyleAlphabet("𝟎𝟏𝟐𝟑𝟒𝟓𝟔𝟕𝟖𝟗", "𝐀𝐁𝐂𝐃𝐄𝐅𝐆𝐇𝐈𝐉𝐊𝐋𝐌𝐍𝐎𝐏𝐐𝐑𝐒𝐓𝐔𝐕𝐖𝐗𝐘𝐙", "𝐚𝐛𝐜𝐝𝐞𝐟𝐠𝐡𝐢𝐣𝐤𝐥𝐦𝐧𝐨𝐩𝐪𝐫𝐬𝐭𝐮𝐯𝐰𝐱𝐲𝐳")
        italicStyle = StyleAlphabet(null, "𝐴𝐵𝐶𝐷𝐸𝐹𝐺𝐻𝐼𝐽𝐾𝐿𝑀𝑁𝑂𝑃𝑄𝑅𝑆𝑇𝑈𝑉𝑊𝑋𝑌𝑍", "𝑎𝑏𝑐𝑑𝑒𝑓𝑔ℎ𝑖𝑗𝑘𝑙𝑚𝑛𝑜𝑝𝑞𝑟𝑠𝑡𝑢𝑣𝑤𝑥𝑦𝑧")
        boldItalicStyle = StyleAlphabet(null, "𝑨𝑩𝑪𝑫𝑬𝑭𝑮𝑯𝑰𝑱𝑲𝑳𝑴𝑵𝑶𝑷𝑸𝑹𝑺𝑻𝑼𝑽𝑾𝑿𝒀𝒁", "𝒂𝒃𝒄𝒅𝒆𝒇𝒈𝒉𝒊𝒋𝒌𝒍𝒎𝒏𝒐𝒑𝒒𝒓𝒔𝒕𝒖𝒗𝒘𝒙𝒚𝒛")
        scriptStyle = StyleAlphabet(null, "𝒜ℬ𝒞𝒟ℰℱ𝒢ℋℐ𝒥𝒦ℒℳ𝒩𝒪𝒫𝒬ℛ𝒮𝒯𝒰𝒱𝒲𝒳𝒴𝒵", "𝒶𝒷𝒸𝒹ℯ𝒻ℊ𝒽𝒾𝒿𝓀𝓁𝓂𝓃ℴ𝓅𝓆𝓇𝓈𝓉𝓊𝓋𝓌𝓍𝓎𝓏")
        scriptBoldStyle = StyleAlphabet(null, "𝓐𝓑𝓒𝓓𝓔𝓕𝓖𝓗𝓘𝓙𝓚𝓛𝓜𝓝𝓞𝓟𝓠𝓡𝓢𝓣𝓤𝓥𝓦𝓧𝓨𝓩", "𝓪𝓫𝓬𝓭𝓮𝓯𝓰𝓱𝓲𝓳𝓴𝓵𝓶𝓷𝓸𝓹𝓺𝓻𝓼𝓽𝓾𝓿𝔀𝔁𝔂𝔃")
        frakturStyle = StyleAlphabet(null, "𝔄𝔅ℭ𝔇𝔈𝔉𝔊ℌℑ𝔍𝔎𝔏𝔐𝔑𝔒𝔓𝔔ℜ𝔖𝔗𝔘𝔙𝔚𝔛𝔜ℨ", "𝔞𝔟𝔠𝔡𝔢𝔣𝔤𝔥𝔦𝔧𝔨𝔩𝔪𝔫𝔬𝔭𝔮𝔯𝔰𝔱𝔲𝔳𝔴𝔵𝔶𝔷")
        doubleStruckStyle = StyleAlphabet("𝟘𝟙𝟚𝟛𝟜𝟝𝟞𝟟𝟠𝟡", "𝔸𝔹ℂ𝔻𝔼𝔽𝔾ℍ𝕀𝕁𝕂𝕃𝕄ℕ𝕆ℙℚℝ𝕊𝕋𝕌𝕍𝕎𝕏𝕐ℤ", "𝕒𝕓𝕔𝕕𝕖𝕗𝕘𝕙𝕚𝕛𝕜𝕝𝕞𝕟𝕠𝕡𝕢𝕣𝕤𝕥𝕦𝕧𝕨𝕩𝕪𝕫")
        sansStyle = StyleAlphabet("𝟢𝟣𝟤𝟥𝟦𝟧𝟨𝟩𝟪𝟫", "𝖠𝖡𝖢𝖣𝖤𝖥𝖦𝖧𝖨𝖩𝖪𝖫𝖬𝖭𝖮𝖯𝖰𝖱𝖲𝖳𝖴𝖵𝖶𝖷𝖸𝖹", "𝖺𝖻𝖼𝖽𝖾𝖿𝗀𝗁𝗂𝗃𝗄𝗅𝗆𝗇𝗈𝗉𝗊𝗋𝗌𝗍𝗎𝗏𝗐𝗑𝗒𝗓")
        sansBoldStyle = StyleAlphabet("𝟬𝟭𝟮𝟯𝟰𝟱𝟲𝟳𝟴𝟵", "𝗔𝗕𝗖𝗗𝗘𝗙𝗚𝗛𝗜𝗝𝗞𝗟𝗠𝗡𝗢𝗣𝗤𝗥𝗦𝗧𝗨𝗩𝗪𝗫𝗬𝗭", "𝗮𝗯𝗰𝗱𝗲𝗳𝗴𝗵𝗶𝗷𝗸𝗹𝗺𝗻𝗼𝗽𝗾𝗿𝘀𝘁𝘂𝘃𝘄𝘅𝘆𝘇")
        sansItalicStyle = StyleAlphabet(null, "𝘈𝘉𝘊𝘋𝘌𝘍𝘎𝘏𝘐𝘑𝘒𝘓𝘔𝘕𝘖𝘗𝘘𝘙𝘚𝘛𝘜𝘝𝘞𝘟𝘠𝘡", "𝘢𝘣𝘤𝘥𝘦𝘧𝘨𝘩𝘪𝘫𝘬𝘭𝘮𝘯𝘰𝘱𝘲𝘳𝘴𝘵𝘶𝘷𝘸𝘹𝘺𝘻")
        monospaceStyle = StyleAlphabet("𝟶𝟷𝟸𝟹𝟺𝟻𝟼𝟽𝟾𝟿", "𝙰𝙱𝙲𝙳𝙴𝙵𝙶𝙷𝙸𝙹𝙺𝙻𝙼𝙽𝙾𝙿𝚀𝚁𝚂𝚃𝚄𝚅𝚆𝚇𝚈𝚉", "𝚊𝚋𝚌𝚍𝚎𝚏𝚐𝚑𝚒𝚓𝚔𝚕𝚖𝚗𝚘𝚙𝚚𝚛𝚜𝚝𝚞𝚟𝚠𝚡𝚢𝚣")

        circledStyle = StyleAlphabet(
            "⓪①②③④⑤⑥⑦⑧⑨",
            "ⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏ",
            "ⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩ"
        )
        // The capital and small sets use the same glyphs, so this style drops case; the same holds
        // for squared, squared negative and small caps.
        circledNegStyle = StyleAlphabet(null, "🅐🅑🅒🅓🅔🅕🅖🅗🅘🅙🅚🅛🅜🅝🅞🅟🅠🅡🅢🅣🅤🅥🅦🅧🅨🅩", "🅐🅑🅒🅓🅔🅕🅖🅗🅘🅙🅚🅛🅜🅝🅞🅟🅠🅡🅢🅣🅤🅥🅦🅧🅨🅩")
        squaredStyle = StyleAlphabet(null, "🄰🄱🄲🄳🄴🄵🄶🄷🄸🄹🄺🄻🄼🄽🄾🄿🅀🅁🅂🅃🅄🅅🅆🅇🅈🅉", "🄰🄱🄲🄳🄴🄵🄶🄷🄸🄹🄺🄻🄼🄽🄾🄿🅀🅁🅂🅃🅄🅅🅆🅇🅈🅉")
        squaredNegStyle = StyleAlphabet(null, "🅰🅱🅲🅳🅴🅵🅶🅷🅸🅹🅺🅻🅼🅽🅾🅿🆀🆁🆂🆃🆄🆅🆆🆇🆈🆉", "🅰🅱🅲🅳🅴🅵🅶🅷🅸🅹🅺🅻🅼🅽🅾🅿🆀🆁🆂🆃🆄🆅🆆🆇🆈🆉")
        parenthesizedStyle = StyleAlphabet(null, "🄐🄑🄒🄓🄔🄕🄖🄗🄘🄙🄚🄛🄜🄝🄞🄟🄠🄡🄢🄣🄤🄥🄦🄧🄨🄩", "⒜⒝⒞⒟⒠⒡⒢⒣⒤⒥⒦⒧⒨⒩⒪⒫⒬⒭⒮⒯⒰⒱⒲⒳⒴⒵")
        fullwidthStyle = StyleAlphabet("０１２３４５６７８９", "ＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺ", "ａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚ")
        superscriptStyle = StyleAlphabet("⁰¹²³⁴⁵⁶⁷⁸⁹", "ᴬᴮꟲᴰᴱꟳᴳᴴᴵᴶᴷᴸᴹᴺᴼᴾꟴᴿˢᵀᵁⱽᵂˣʸᶻ", "ᵃᵇᶜᵈᵉᶠᵍʰⁱʲᵏˡᵐⁿᵒᵖ𐞥ʳˢᵗᵘᵛʷˣʸᶻ")
        // The capital set is null here, and the small-letter string mixes subscript forms with
        // plain letters such as b and c.
        subscriptStyle = StyleAlphabet("₀₁₂₃₄₅₆₇₈₉", null, "ₐbcdₑfgₕᵢⱼₖₗₘₙₒₚqᵣₛₜᵤᵥwₓyz")
        smallCapsStyle = StyleAlphabet(null, "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘꞯʀꜱᴛᴜᴠᴡxʏᴢ", "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘꞯʀꜱᴛᴜᴠᴡxʏᴢ")
    }
}
