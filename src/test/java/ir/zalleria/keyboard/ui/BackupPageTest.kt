/*
 * Drives the backup page of settings through activity results: each export or import row starts a
 * document picker, and the test answers it with a file Uri or a cancellation. Saved texts and
 * clips go out to JSON and come back after the tables are cleared. Settings are exported, changed
 * and restored, and a file that is no backup leaves them as they were. The page works off the main
 * thread, so each outcome is detected by the toast count, which grows across a test; each
 * awaitToast call passes the expected running total. tearDown closes and clears the database
 * singleton and resets settings for the next test.
 */
package ir.zalleria.keyboard.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.core.ClipItem
import app.core.KpCopyTransform
import app.core.SavedText
import app.core.SettingsRepository
import ir.zalleria.keyboard.R
import ir.zalleria.keyboard.core.ImeTestSupport
import ir.zalleria.keyboard.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackupPageTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // The safe call covers a run in which no database was ever opened, which leaves the field
        // null.
        AppDatabase.instance?.close()
        // Clearing the field makes the next provider call build a new database rather than reuse
        // the closed one.
        AppDatabase.instance = null
        ImeTestSupport.resetSettings()
    }

    /** SettingsActivity with its backup row tapped: the backup page is shown. */
    private fun openBackupPage(): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        tap(activity, R.string.settings_backup)
        assertEquals(app.getString(R.string.settings_backup), activity.toolbar.title.toString())
        return activity
    }

    private fun tap(activity: SettingsActivity, title: Int) {
        SettingsActivityTest.rowTitled(activity.findViewById(R.id.fragmentContainer), app.getString(title)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the row, answers the picker it starts with uri (null: the pick is cancelled) and returns the picker's intent. */
    private fun pick(activity: SettingsActivity, row: Int, uri: Uri?): Intent {
        tap(activity, row)
        // receiveResult hands the answer to the activity as if the picker had returned; with a
        // cancellation the result intent is null.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, if (uri == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, uri?.let { Intent().setData(it) })
        return picker.intent
    }

    /** Waits for the page's message (its work runs off the main thread) and returns it. */
    private fun awaitToast(count: Int): String {
        // Polls up to 500 times, 10 ms apart, about five seconds in all, idling the main looper so
        // posted results run. The exact check afterwards also fails if more toasts than expected
        // appeared.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.shownToastCount() >= count) break
            Thread.sleep(10)
        }
        assertEquals(count, ShadowToast.shownToastCount())
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun textsGoToAFileAndComeBackFromIt() = runBlocking {
        val db = AppDatabase.provider.getDatabase(app)
        db.savedTextDao().insert(SavedText(slot = 1, title = "سلام", content = "سلام دنیا", createdAt = 1L))
        db.savedTextDao().insert(SavedText(slot = 2, title = "آدرس", content = "تهران", createdAt = 2L))
        db.clipDao().insertClip(ClipItem(text = "کپی", createdAt = 3L))
        val activity = openBackupPage()
        val file = File(app.filesDir, "texts.json")

        val create = pick(activity, R.string.backup_export_texts, Uri.fromFile(file))
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.action)
        // The picker suggests typa_texts.json as the new document's name.
        assertEquals("typa_texts.json", create.getStringExtra(Intent.EXTRA_TITLE))
        assertEquals(app.getString(R.string.backup_done), awaitToast(1))
        val json = JSONObject(file.readText())
        val saved = json.getJSONArray("saved")
        // The saved texts come back in the order they were inserted, slot 1 then slot 2.
        assertEquals(listOf("سلام دنیا", "تهران"), (0 until saved.length()).map { saved.getJSONObject(it).getString("content") })
        assertEquals("کپی", json.getJSONArray("clips").getJSONObject(0).getString("text"))

        // Room rejects database work on the main thread, so the tables are cleared on the IO
        // dispatcher.
        withContext(Dispatchers.IO) { db.clearAllTables() }
        // A cancelled pick restores nothing and says nothing.
        pick(activity, R.string.backup_import_texts, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The count is still 1: the cancelled pick added no toast.
        assertEquals(1, ShadowToast.shownToastCount())

        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick(activity, R.string.backup_import_texts, Uri.fromFile(file)).action)
        assertEquals(app.getString(R.string.restore_done), awaitToast(2))
        assertEquals(listOf("سلام دنیا", "تهران"), withContext(Dispatchers.IO) { db.savedTextDao().getAllSync() }.map { it.content })
        assertEquals(listOf("کپی"), withContext(Dispatchers.IO) { db.clipDao().getAllSync() }.map { it.text })

        // The share row offers the texts backup to other apps.
        shadowOf(app).clearNextStartedActivities()
        tap(activity, R.string.backup_share_texts)
        var chooser: Intent? = null
        // Sharing first writes the file to the cache, then starts the chooser through the
        // application, so the application's started activities are polled, about five seconds at
        // most.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            chooser = shadowOf(app).nextStartedActivity
            if (chooser != null) break
            Thread.sleep(10)
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared Uri ends with the same file name that is checked in cacheDir below.
        assertEquals("typa_texts.json", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)
        assertTrue(File(app.cacheDir, "typa_texts.json").readText().contains("سلام دنیا"))
    }

    @Test
    fun settingsComeBackFromTheirFileAndAFileThatIsNoBackupChangesNothing() = runBlocking {
        val repo = SettingsRepository.getInstance(app)
        val activity = openBackupPage()
        val file = File(app.filesDir, "settings.json")

        assertEquals("typa_settings.json", pick(activity, R.string.backup_export_settings, Uri.fromFile(file)).getStringExtra(Intent.EXTRA_TITLE))
        assertEquals(app.getString(R.string.backup_done), awaitToast(1))
        // Index 2 is the two-tone keys switch, on by default.
        assertTrue(repo.settings().isTwoToneKeys)
        // join waits until the change is stored, so the import below has a changed value to
        // restore.
        repo.update(KpCopyTransform(2, false)).join()

        pick(activity, R.string.backup_import_settings, Uri.fromFile(file))
        assertEquals(app.getString(R.string.restore_done), awaitToast(2))
        assertTrue(repo.settings().isTwoToneKeys)

        repo.update(KpCopyTransform(2, false)).join()
        // The string form stands for the whole settings object, so any field changed by the failed
        // import would show up.
        val before = repo.settings().toString()
        val notBackup = File(app.filesDir, "note.txt").apply { writeText("not a backup") }
        pick(activity, R.string.backup_import_settings, Uri.fromFile(notBackup))
        assertEquals(app.getString(R.string.settings_restore_failed), awaitToast(3))
        assertEquals(before, repo.settings().toString())
        assertFalse(repo.settings().isTwoToneKeys)
    }
}
