package ir.zalleria.keyboard.data.db

import app.core.ClipItem
import app.core.LearnedWord
import app.core.SaveItemJob
import app.core.SavedText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @After
    fun closeDatabase() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /** Opens the database as the app does; each DAO writes rows and reads them back. */
    @Test
    fun daosWriteAndReadBackTheirRows() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val db = AppDatabase.provider.getDatabase(app)
        // The provider returns the same instance on each call.
        assertSame(db, AppDatabase.provider.getDatabase(app))

        // Saved texts are listed by slot; clearing a slot empties its text and keeps the row.
        val texts = db.savedTextDao()
        texts.insert(SavedText(slot = 2, title = "دوم", content = "متن دوم", createdAt = 5L))
        // insert returns the new row's id, used below to clear that row.
        val first = texts.insert(SavedText(slot = 1, title = "اول", content = "متن اول", createdAt = 5L))
        texts.clearText(first)
        assertEquals(2, texts.count())
        val saved = withContext(Dispatchers.IO) { texts.getAllSync() }
        // Slot 1 comes first though inserted later; clearing empties both title and content and
        // keeps the slot and time.
        assertEquals(listOf(SavedText(first, 1, "", "", 5L)), saved.take(1))
        assertEquals("متن دوم", saved[1].content)

        // A clip is stored, then edited by id as the clip editor saves it.
        val clips = db.clipDao()
        val clipId = clips.insertClip(ClipItem(text = "سلام", createdAt = 10L))
        // The job runs on the DAO's own dispatcher, as the clip editor runs it.
        withContext(clips.dispatcher) { SaveItemJob(clips, "سلام دنیا", clipId).call() }
        // The edit keeps the id and the creation time; the last field stays false.
        assertEquals(listOf(ClipItem(clipId, "سلام دنیا", 10L, false)), withContext(Dispatchers.IO) { clips.getAllSync() })

        // A learned word is found again and saved over its own row; suggestions put the most
        // typed first.
        val words = db.learnedWordDao()
        withContext(Dispatchers.IO) {
            words.saveWord(LearnedWord(word = "سلام", lang = "FA", frequency = 1, lastUsed = 1L))
            words.saveWord(LearnedWord(word = "سلامت", lang = "FA", frequency = 2, lastUsed = 2L))
            val found = words.findWord("سلام", "FA")!!
            // Saving with the found row's id replaces it: frequency goes from 1 to 3, above the
            // other word's 2.
            words.saveWord(found.copy(frequency = found.frequency + 2, lastUsed = 3L))
            assertEquals(listOf("سلام", "سلامت"), words.suggestWords("FA", "سلا", 5))
            assertEquals(3, words.findWord("سلام", "FA")!!.frequency)
        }
    }
}
