package app.core

/**
 * The settings a reset leaves: every option at its default, the licence fields (entitlements,
 * their signature, the last verify time, the device id) kept from previous.
 */
object ResetTransform {
    // The default mask of SettingsRepository.primary without its top four bits, which would
    // blank the licence fields.
    private const val KEEP_LICENCE = 0x0FFFFFFF

    /**
     * 0x0FFFFFFF sets bits 0 to 27 and leaves bits 28 to 31 clear, so only the four licence fields
     * passed here keep their values.
     */
    operator fun invoke(previous: KeyboardSettings): KeyboardSettings =
        KeyboardSettings(previous.entitlementsJson, previous.entitlementsSig, previous.lastVerifyAt, previous.deviceId, KEEP_LICENCE)
}

/** The update of a reset: the settings ResetTransform made, whatever the current ones are. */
class ResetAction(private val settings: KeyboardSettings) : (KeyboardSettings) -> Any? {
    /**
     * current is ignored, so a reset overwrites any change made after these settings were built.
     */
    override fun invoke(current: KeyboardSettings): Any? = settings
}
