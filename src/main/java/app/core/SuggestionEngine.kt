package app.core

/** یادگیری کلمات تایپ‌شده و پیشنهاد کلمه از روی پیشوند. */
class SuggestionEngine(private val dao: LearnedWordStore) {

    /**
     * کلمات متن را جدا می‌کند و شمارش هر کلمه را در پایگاه داده افزایش می‌دهد یا کلمهٔ تازه می‌سازد.
     * خطای پایگاه داده برای هر کلمه نادیده گرفته می‌شود.
     */
    suspend fun learn(text: String, lang: Language) {
        // هر نویسه‌ای که جزو کلمه نیست مرز کلمه است
        val words: List<String> = if (text.isBlank()) {
            emptyList()
        } else {
            val list = ArrayList<String>()
            val builder = StringBuilder()
            for (i in 0 until text.length) {
                val c = text[i]
                if (splitter.isWordChar(c)) {
                    builder.append(c)
                } else {
                    WordCharacters.flush(builder, list)
                }
            }
            // Flushes the last word when the text does not end on a separator.
            WordCharacters.flush(builder, list)
            list
        }
        if (words.isEmpty()) return
        val now = System.currentTimeMillis()
        for (word in words) {
            // A failed lookup counts as not found, so the word is saved again as new with
            // frequency 1.
            val existing = runCatching { dao.findWord(word, lang.name) }.getOrNull()
            val updated = if (existing != null) {
                existing.copy(frequency = existing.frequency + 1, lastUsed = now)
            } else {
                LearnedWord(frequency = 1, id = 0L, lastUsed = now, word = word, lang = lang.name)
            }
            runCatching { dao.saveWord(updated) }
        }
    }

    /**
     * تا [limit] پیشنهاد برای پیشوند برمی‌گرداند؛ خود پیشوند پیشنهاد نمی‌شود.
     * برای فارسی، کمبود از فهرست داخلی کلمات پر می‌شود.
     */
    suspend fun suggest(prefix: String, lang: Language, limit: Int): List<String> {
        // Trimming first means a prefix of only spaces becomes empty and returns nothing. A zero
        // or negative limit also returns before the database is queried.
        val query = prefix.trim()
        if (query.length == 0 || limit <= 0) return emptyList()
        // The insertion-ordered set keeps learned words ahead of dictionary words and drops any
        // word that both sources return.
        val result = LinkedHashSet<String>()
        val learned = runCatching { dao.suggestWords(lang.name, query, limit) }.getOrDefault(emptyList())
        for (word in learned) {
            if (word != query) {
                result.add(word)
            }
            // Checked after every item, so the limit holds even if the database returns more rows
            // than asked for.
            if (result.size >= limit) {
                return result.toList()
            }
        }
        if (lang == Language.FA) {
            val missing = limit - result.size
            if (missing > 0) {
                // Fetches more dictionary words than are needed, because the set discards words
                // already in result. Example: limit 5 with 2 learned words gives 2 + 3 + 5 = 10
                // candidates.
                val maxCount = result.size + missing + limit
                var fallback: List<String> = emptyList()
                if (query.length != 0) {
                    val list = ArrayList<String>(maxCount)
                    fallback = list
                    for (word in FarsiDictionary.words) {
                        if (word.startsWith(query) && word != query) {
                            list.add(word)
                            if (list.size >= maxCount) {
                                break
                            }
                        }
                    }
                }
                for (word in fallback) {
                    if (word != query) {
                        result.add(word)
                    }
                    if (result.size >= limit) {
                        break
                    }
                }
            }
        }
        return result.toList()
    }

    companion object {
        /** تشخیص نویسه‌های کلمه هنگام جدا کردن متن. */
        val splitter = WordCharacters(5, 0)
    }
}
