package app.core

/** The chips of a clip: the e-mails, links and numbers (phone and card numbers, codes) in its text. */
object SuggestionExtractor {
    private val email = Regex("""[\w.+-]+@[\w-]+(?:\.[\w-]+)+""")

    // A link ends on a character that is not punctuation closing the sentence.
    private val link = Regex("""(?:https?://|www\.)\S*[^\s.,;:!?؟،)]""")

    // At least 4 digits, Latin or Persian, which single spaces or dashes may group.
    private val number = Regex("""\+?[0-9۰-۹](?:[ -]?[0-9۰-۹]){3,}""")

    /** Each kind in turn, in the order found, without repeats; digits inside a link or e-mail are no number. */
    fun extract(text: String): List<String> {
        val found = ArrayList<String>()
        var rest = text
        for (regex in listOf(email, link)) {
            regex.findAll(rest).mapTo(found) { it.value }
            // Matches are blanked with a space, so digits inside them are not found as numbers,
            // and the text on either side does not join.
            rest = regex.replace(rest, " ")
        }
        number.findAll(rest).mapTo(found) { it.value }
        // distinct keeps the first occurrence, so the order of first finding is kept.
        return found.distinct()
    }
}
