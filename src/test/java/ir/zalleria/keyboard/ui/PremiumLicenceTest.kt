/*
 * Runs a local theme server from stubs as a separate process and points the app at it through the
 * typa.api.base property. It stores a licence for gold whose signature does not verify, dates its
 * last check 22 days back, and makes gold the current theme. The test then checks that the store
 * loads no SKUs and prices the gold card as premium, and that the keyboard draws lavender while
 * the settings still name gold. The finally block stops the server process, and tearDown resets
 * settings and clears the property.
 */
package ir.zalleria.keyboard.ui

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.core.AdvancedSvgUpdate
import app.core.ChangeHandler
import app.core.DeviceIdProvider
import app.core.KeyboardSettings
import app.core.KeyboardTheme
import app.core.PaymentHandler
import app.core.SettingsRepository
import app.core.ThemeRegistry
import app.core.ThemeViewHolder
import ir.zalleria.keyboard.R
import ir.zalleria.keyboard.core.ImeTestSupport
import ir.zalleria.keyboard.core.TypaImeService
import kotlinx.coroutines.runBlocking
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
import java.io.File
import java.io.IOException
import java.net.Socket

@RunWith(RobolectricTestRunner::class)
class PremiumLicenceTest {

    @After
    fun tearDown() {
        ImeTestSupport.resetSettings()
        System.clearProperty("typa.api.base")
    }

    /**
     * A stored licence for Gold that no key of the app verifies, due a refresh: the refresh asks the
     * stand-in server, which refuses it, so nothing is owned, the store offers Gold for sale and the
     * keyboard does not draw it though it is the current theme.
     */
    @Test
    fun anUnverifiableLicenceKeepsPremiumThemesLocked() {
        val java = File(System.getProperty("java.home"), "bin/java").path
        // The server runs on the JVM found under java.home, as a single-file source program given
        // port 18587 and the theme folder.
        val server = ProcessBuilder(java, "stubs/ThemeServer.java", "18587", "stubs/themes").inheritIO().start()
        try {
            System.setProperty("typa.api.base", "http://127.0.0.1:18587")
            // Waits for the port to accept a connection: up to 200 tries 50 ms apart, about ten
            // seconds. If it never opens, the loop just ends and later asserts fail.
            for (i in 0 until 200) {
                try {
                    Socket("127.0.0.1", 18587).close()
                    break
                } catch (notYet: IOException) {
                    Thread.sleep(50)
                }
            }
            val app = RuntimeEnvironment.getApplication()
            val repo = SettingsRepository.getInstance(app)
            runBlocking {
                val deviceId = DeviceIdProvider.getDeviceId(app)
                // The payload names this device's id and the gold SKU, so the licence matches the
                // device and grants gold.
                val payload = """{"device_id":"$deviceId","skus":["theme_gold"],"issued_at":0,"expires_at":0}"""
                repo.update(AdvancedSvgUpdate(payload, 2, "c2lnbmVk")).join()
                // Verified over three weeks ago, the stored licence is due a refresh.
                repo.update { KeyboardSettings(it.entitlementsJson, it.entitlementsSig, it.lastVerifyAt - 22 * 86_400_000L, it.deviceId, -1) }.join()
                repo.update(ChangeHandler(5, ThemeRegistry.findTheme("gold"))).join()
            }

            val activity = Robolectric.buildActivity(ThemeStoreActivity::class.java).setup().get()
            // An empty SKU list means the refresh left nothing owned.
            assertTrue(runBlocking { PaymentHandler(activity).loadSkus() }.isEmpty())
            val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
            val gold = activity.themes.indexOfFirst { (it as KeyboardTheme).id == "gold" }
            // Scrolling and idling get the gold card laid out; findViewHolderForAdapterPosition
            // returns null for a position that has no view.
            recycler.scrollToPosition(gold)
            shadowOf(Looper.getMainLooper()).idle()
            val card = recycler.findViewHolderForAdapterPosition(gold) as ThemeViewHolder
            assertEquals(activity.getString(R.string.store_premium), card.txtPrice.text.toString())

            val service = Robolectric.setupService(TypaImeService::class.java)
            ImeTestSupport.bind(service, EditText(app))
            // onCreateInputView builds the keyboard view, and the idle lets its posted work run
            // before the drawn theme is read.
            service.onCreateInputView()
            shadowOf(Looper.getMainLooper()).idle()
            // The compromise check finds an ordinary device; the current Gold is not drawn.
            assertFalse(service.compromised)
            assertEquals("gold", repo.settings().themeId)
            assertEquals(ThemeRegistry.lavenderTheme.id, service.keyboardView.theme.id)
        } finally {
            server.destroy()
        }
    }
}
