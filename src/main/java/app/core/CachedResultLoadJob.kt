package app.core

import android.content.Context

class CachedResultLoadJob(val context: Context) {

    /**
     * Loads the cached entitlements, refreshing them when they are missing or stale
     */
    suspend fun run(): CachedResult? {
        val settings = SettingsRepository.getInstance(context).load()

        // Refresh when the cached payload or signature is missing
        if (StringUtils.isBlank(settings.entitlementsJson) ||
            StringUtils.isBlank(settings.entitlementsSig)
        ) {
            // A missing device id is provided on demand so that the refresh always gets an id.
            val id = if (StringUtils.isBlank(settings.deviceId)) {
                DeviceIdProvider.provide(context)
            } else {
                settings.deviceId
            }
            return DeviceIdProvider.refresh(context, id)
        }

        val id = if (StringUtils.isBlank(settings.deviceId)) {
            DeviceIdProvider.provide(context)
        } else {
            settings.deviceId
        }

        // Calculate elapsed time since last successful verification
        val timeSinceLastCheck = System.currentTimeMillis() - settings.lastVerifyAt
        // Parsed before the age checks, so a stale but valid cache can still serve as a fallback.
        val ttlResult = ClipResultFactory.createResult(settings.entitlementsJson, settings.entitlementsSig, id)

        // Force a refresh once 21 days have passed since the last verification
        if (settings.lastVerifyAt > 0L && timeSinceLastCheck > 1_814_400_000L) {
            return DeviceIdProvider.refresh(context, id)
        }

        // After 7 days, try to refresh a valid cached result
        if (ttlResult != null && settings.lastVerifyAt > 0L && timeSinceLastCheck > 604_800_000L) {
            val refreshed = DeviceIdProvider.refresh(context, id)
            return refreshed ?: ttlResult // Fallback to existing cache if refresh yields nothing
        }

        // If the cache did not parse and is under 21 days old, the result is null.
        return ttlResult
    }
}
