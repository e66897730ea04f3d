/*
 * Keeps this install's device id and its signed licence. getDeviceId derives and stores the id
 * once. verifyDevice sends the id to the server, and verifyLicense stores the reply only when
 * ClipResultFactory accepts it. isSkuPurchased reads the stored pair back without any network
 * call.
 */
package app.core

import android.content.Context
import android.provider.Settings
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DeviceIdProvider {
    suspend fun verifyDevice(
        context: Context,
        deviceId: String,
    ): CachedResult? {
        val request = org.json.JSONObject()
        request.put("device_id", deviceId)
        request.put("store", "direct")
        request.put("package", context.packageName)
        request.put("refresh", true)

        val json = withContext(Dispatchers.IO) {
            ApiRequest("/api/v1/verify.php", request)
        }

        // A failed request, which gives null, and a reply without ok true both return null, so
        // stored data is left untouched.
        if (json == null || !json.optBoolean("ok", false)) {
            return null
        }

        val payload = json.optString("payload", "")
        val signature = json.optString("signature", "")

        return verifyLicense(context, payload, signature, deviceId)
    }

    fun isSkuPurchased(context: Context, sku: String): Boolean {
        val snapshot = SettingsRepository.getInstance(context).settings()
        if (snapshot.getEntitlementsJson().isNullOrBlank() ||
            snapshot.getEntitlementsSig().isNullOrBlank()
        ) {
            return false
        }

        val now = System.currentTimeMillis()
        // This is 21 days in milliseconds: 21 × 86,400,000 = 1,814,400,000.
        val threeWeeks = 21L * 24 * 60 * 60 * 1000
        // A zero timestamp skips the age check, so a licence with no recorded verification time is
        // still read.
        if (snapshot.getLastVerifyAt() > 0L && now - snapshot.getLastVerifyAt() > threeWeeks) {
            return false
        }

        val installId = snapshot.getDeviceId()
        // The stored id binds the check, and a blank one is passed as null.
        val entitlement = ClipResultFactory.createResult(
            snapshot.getEntitlementsJson(),
            snapshot.getEntitlementsSig(),
            if (installId.isNullOrBlank()) null else installId
        ) ?: return false

        return entitlement.has(sku)
    }

    suspend fun verifyLicense(
        context: Context,
        payload: String?,
        signature: String?,
        deviceId: String?,
    ): CachedResult? {
        if (payload.isNullOrBlank() || signature.isNullOrBlank()) {
            return null
        }

        val entitlement =
            ClipResultFactory.createResult(payload, signature, deviceId) ?: return null

        val settings = SettingsRepository.getInstance(context)
        // This is reached only after the signature checks out, so a rejected reply never
        // overwrites the stored licence.
        settings.update(AdvancedSvgUpdate(payload, 2, signature))

        return entitlement
    }

    suspend fun getDeviceId(context: Context): String {
        val settings = SettingsRepository.getInstance(context)
        val cached = settings.settings().getDeviceId()
        if (!cached.isNullOrBlank()) {
            return cached
        }

        var androidId: String? = null
        try {
            androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (_: Exception) {
        }

        // A missing id, or one equal to this fixed value, is replaced with a random UUID, so the
        // result differs on each call until one is stored.
        if (androidId.isNullOrBlank() || androidId == "9774d56d682e549c") {
            androidId = UUID.randomUUID().toString()
        }

        val input = "typa:$androidId"
        // nameUUIDFromBytes gives an MD5-based type 3 UUID, so the same ANDROID_ID always maps to
        // the same device id.
        val deviceId = UUID.nameUUIDFromBytes(
            input.toByteArray(Charsets.UTF_8)
        ).toString()

        settings.update(DeviceIdUpdate(deviceId, 2))

        return deviceId
    }

    /** getDeviceId under the name the licence cache (CachedResultLoadJob) calls it by. */
    suspend fun provide(context: Context): String = getDeviceId(context)

    /** verifyDevice under the name the licence cache calls it by: asks the server for a fresh licence. */
    suspend fun refresh(context: Context, deviceId: String): CachedResult? = verifyDevice(context, deviceId)
}
