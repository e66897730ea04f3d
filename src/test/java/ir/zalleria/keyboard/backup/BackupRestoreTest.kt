/*
 * Robolectric tests of backup and restore. The first test seeds saved texts, a clip and one
 * settings switch. It then writes two backup files into the app's files directory, wipes the
 * database and resets the settings. Finally it restores both files and checks that rows and
 * settings came back. The second test feeds a non-JSON file to the restore coroutine and expects
 * the failure toast. Both tests use the AppDatabase singleton, which the @After method closes and
 * clears.
 */
package ir.zalleria.keyboard.backup

import android.net.Uri
import app.core.BackupRestoreTask
import app.core.ClipItem
import app.core.KpCopyTransform
import app.core.RestoreMode
import app.core.SavedText
import app.core.SettingsHost
import app.core.SettingsRepository
import app.core.restoreCoroutine
import ir.zalleria.keyboard.R
import ir.zalleria.keyboard.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {

    @After
    fun closeDatabase() {
        // Closing and nulling the singleton makes the next test's getDatabase open a new database
        // instead of this closed one.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /** Texts and settings are written to files, wiped, and restored from those files. */
    @Test
    fun backupThenRestoreBringsBackTextsAndSettings() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val resolver = app.contentResolver
        val host = SettingsHost(app)
        val db = AppDatabase.provider.getDatabase(app)
        db.savedTextDao().insert(SavedText(slot = 1, title = "سلام", content = "سلام دنیا", createdAt = 1L))
        db.savedTextDao().insert(SavedText(slot = 2, title = "آدرس", content = "تهران", createdAt = 2L))
        db.clipDao().insertClip(ClipItem(text = "کپی", createdAt = 3L))
        // Index 2 is the two-tone keys switch, on by default.
        host.repo.update(KpCopyTransform(2, false)).join()

        // Both files are plain file Uris in the app's private directory, which the content
        // resolver can open without a provider.
        val texts = Uri.fromFile(File(app.filesDir, "typa_texts.json"))
        val settings = Uri.fromFile(File(app.filesDir, "typa_settings.json"))
        BackupRestoreTask(resolver, app, texts, RestoreMode.REMAP, host).run()
        assertEquals(app.getString(R.string.backup_done), ShadowToast.getTextOfLatestToast())
        // This run's toast is never checked. Restoring this file later and reading the switch back
        // as false is what shows it was written.
        BackupRestoreTask(resolver, app, settings, RestoreMode.MERGE, host).run()

        // Wipe the texts and clips and put the settings back to their defaults.
        withContext(Dispatchers.IO) { db.clearAllTables() }
        host.repo.update { SettingsRepository.primary }.join()
        // Proves the reset took effect, so the false value read at the end can only come from the
        // restore.
        assertTrue(host.repo.settings().isTwoToneKeys)

        restoreCoroutine(resolver, app, texts, RestoreMode.REMAP, host)
        assertEquals(app.getString(R.string.restore_done), ShadowToast.getTextOfLatestToast())
        restoreCoroutine(resolver, app, settings, RestoreMode.MERGE, host)
        assertEquals(app.getString(R.string.restore_done), ShadowToast.getTextOfLatestToast())

        val restored = withContext(Dispatchers.IO) { db.savedTextDao().getAllSync() }
        // The expected order is slot 1, then slot 2, the same order in which the texts were
        // inserted.
        assertEquals(listOf("سلام دنیا", "تهران"), restored.map { it.content })
        assertEquals(listOf("کپی"), withContext(Dispatchers.IO) { db.clipDao().getAllSync() }.map { it.text })
        // The switch was turned off before the backup and reset to on before the restore, so false
        // here comes from the settings file.
        assertFalse(host.repo.settings().isTwoToneKeys)
        // The theme was never changed, so after the merge it must still match the defaults.
        assertEquals(SettingsRepository.primary.themeId, host.repo.settings().themeId)
    }

    /** A file that is not a backup restores nothing and reports failure. */
    @Test
    fun brokenFileFailsToRestore() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "broken.json").apply { writeText("not json") }
        // The test passing means restoreCoroutine reported the failure with a toast instead of
        // throwing out of runBlocking.
        restoreCoroutine(app.contentResolver, app, Uri.fromFile(file), RestoreMode.MERGE, SettingsHost(app))
        assertEquals(app.getString(R.string.settings_restore_failed), ShadowToast.getTextOfLatestToast())
    }
}
