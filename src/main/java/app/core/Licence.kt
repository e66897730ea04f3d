package app.core

import android.util.Base64
import com.google.gson.Gson
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/** A verified licence: the signed Entitlements of this device. */
typealias CachedResult = Entitlements

/** The licence a purchase verification yields: the signed Entitlements of this device. */
typealias LicenseResult = Entitlements

/**
 * The licence check. The server signs each licence payload (Entitlements as JSON) with its
 * private key; the app takes a payload only when the signature verifies against the app's
 * licence key, the payload names this device and has not expired.
 */
internal object ClipResultFactory {
    /**
     * The app's licence key (X.509, Base64). The published app's key is not in this code and none
     * is made, so no signature verifies and no licence is ever taken.
     */
    private const val LICENCE_KEY = ""

    /**
     * Built on first use. If decoding throws, lazy keeps no value and the next access tries again.
     */
    private val licenceKey: PublicKey? by lazy {
        if (LICENCE_KEY.isEmpty()) null
        else KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(LICENCE_KEY, Base64.DEFAULT)))
    }

    /** The licence in payload, or null when the signature, the device or the expiry does not hold. */
    fun createResult(payload: String, signature: String, deviceId: String?): CachedResult? {
        val key = licenceKey ?: return null
        // Any failure while verifying counts as not verified, for example a signature that is not
        // valid Base64.
        val verified = runCatching {
            val verifier = Signature.getInstance("SHA256withRSA")
            verifier.initVerify(key)
            // The signature covers the payload's exact UTF-8 bytes, so the payload is checked
            // before it is parsed.
            verifier.update(payload.toByteArray(Charsets.UTF_8))
            verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        }.getOrDefault(false)
        if (!verified) return null
        // Parsed only after the signature holds. Malformed JSON, or a payload of JSON null, gives
        // null.
        val entitlements = runCatching { Gson().fromJson(payload, Entitlements::class.java) }.getOrNull() ?: return null
        // A null deviceId skips the device check.
        if (deviceId != null && entitlements.device_id != deviceId) return null
        // expires_at is in seconds; 0 means the licence does not expire.
        if (entitlements.expires_at > 0 && entitlements.expires_at * 1000 < System.currentTimeMillis()) return null
        return entitlements
    }

    /**
     * The root shell: runs script in `su` (given on its standard input) and waits for it. The command
     * is `su` as on a device; the system property typa.su can name another (the tests' stand-in).
     */
    @JvmStatic
    fun execute(script: String): ShellResult = try {
        val process = ProcessBuilder(System.getProperty("typa.su", "su")).start()
        val error = StringBuilder()
        // stderr is drained on its own thread while stdout is read here, so neither pipe can fill
        // up and stall the process.
        val errorReader = Thread { error.append(process.errorStream.bufferedReader().readText()) }
        errorReader.start()
        // A su that refuses may close its input before reading the script; its exit code and error text tell.
        runCatching { process.outputStream.bufferedWriter().use { it.write(script) } }
        // Returns once the process closes its output, normally when it exits.
        val output = process.inputStream.bufferedReader().readText()
        val exitCode = process.waitFor()
        // Joined before error is read, so the error text is complete.
        errorReader.join()
        // Success means exit code 0 and nothing else.
        ShellResult(exitCode == 0, output, error.toString())
    } catch (e: Exception) {
        // A su that cannot start, or an interrupted wait, gives a failed result instead of an
        // exception.
        ShellResult(false, "", e.toString())
    }
}

/** Kind 2: stores a verified licence, its payload and signature, and the time it was verified. */
internal class AdvancedSvgUpdate(
    private val payload: String,
    private val kind: Int,
    private val signature: String,
) : (KeyboardSettings) -> KeyboardSettings {
    // mask2 -1879048193 clears bits 28 to 30 only: entitlementsJson, entitlementsSig, lastVerifyAt.
    override fun invoke(it: KeyboardSettings): KeyboardSettings = KeyboardSettings.copy(
        it, null, null, 0f, 0f, 0f, 0, 0, 0f, null, false, false, null, 0f, null, null, null, false, false, null, null,
        false, null, null, 0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null,
        null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0f, 0,
        false, false, false, payload, signature, System.currentTimeMillis(), null, -1, -1879048193,
    )
}
