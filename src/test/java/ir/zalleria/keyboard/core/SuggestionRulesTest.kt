package ir.zalleria.keyboard.core

import app.core.Language
import app.core.SuggestionEngine
import app.core.SuggestionExtractor
import ir.zalleria.keyboard.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SuggestionRulesTest {

    @After
    fun closeDatabase() {
        // The database is held once per process; closing and clearing it gives the next test a
        // fresh one.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Learned words come first, the most used first, then dictionary words with the prefix; no
     * word twice, never the prefix itself, at most the limit, nothing for a blank prefix.
     */
    @Test
    fun learnedWordsThenDictionaryWords() = runBlocking {
        val dao = AppDatabase.provider.getDatabase(RuntimeEnvironment.getApplication()).learnedWordDao()
        val engine = SuggestionEngine(dao)
        withContext(Dispatchers.IO) {
            engine.learn("سلامتی، سلام", Language.FA)
            engine.learn("سلام!", Language.FA)
            // Punctuation is not part of a word, so both texts count toward the same word: 2 for
            // it, 1 for the other.
            assertEquals(2, dao.findWord("سلام", "FA")!!.frequency)
            assertEquals(1, dao.findWord("سلامتی", "FA")!!.frequency)

            // Learned words by frequency, then the dictionary word with the prefix that was not
            // learned.
            assertEquals(listOf("سلام", "سلامتی", "سلامت"), engine.suggest("سلا", Language.FA, 5))
            // The prefix itself is left out even though it was learned.
            assertEquals(listOf("سلامتی", "سلامت"), engine.suggest("سلام", Language.FA, 5))
            // A limit of 2 cuts the list after the two learned words.
            assertEquals(listOf("سلام", "سلامتی"), engine.suggest("سلا", Language.FA, 2))
            assertEquals(emptyList<String>(), engine.suggest("  ", Language.FA, 5))
        }
    }

    /** A clip's chips: its e-mail, link and numbers; digits in the link and a repeated code are left out. */
    @Test
    fun clipChipsOfEachKind() {
        val text = "کد تایید: 48213\nکارت 6037-9911-2345-6789 تماس 0912 345 6789 info@typa.ir https://typa.ir/p/12345. 48213"
        // E-mail first, then the link, then the numbers in the order they appear.
        assertEquals(
            listOf("info@typa.ir", "https://typa.ir/p/12345", "48213", "6037-9911-2345-6789", "0912 345 6789"),
            SuggestionExtractor.extract(text))
    }
}
