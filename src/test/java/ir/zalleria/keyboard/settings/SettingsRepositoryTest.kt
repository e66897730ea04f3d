package ir.zalleria.keyboard.settings

import app.core.KpCopyTransform
import app.core.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    @Test
    fun switchChangeIsReadBackByAFreshRepository() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Its own scope, so it can be ended before a second repository opens the same file.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val repository = SettingsRepository(context, scope)
        val before = repository.settings()
        // Default must be on; otherwise the replace below finds nothing and the check proves
        // little.
        assertTrue(before.isTwoToneKeys)

        // Index 2 is the two-tone keys switch.
        repository.update(KpCopyTransform(2, false)).join()
        // Ending the first repository's scope releases the file, as a new process would find it.
        scope.coroutineContext.job.cancelAndJoin()

        val freshScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // A new repository on a new scope has to read the value from the file, not from memory.
        val after = SettingsRepository(context, freshScope).settings()
        // Only the switched option differs; toString lists every option.
        assertEquals(before.toString().replace("twoToneKeys=true", "twoToneKeys=false"), after.toString())
        // Also ends the second scope, so no writer keeps the file for later tests.
        freshScope.coroutineContext.job.cancelAndJoin()
    }
}
