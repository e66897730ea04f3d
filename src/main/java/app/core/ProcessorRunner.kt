package app.core

class ProcessorRunner(
    private val sender: SettingsRepository,
    private val action: (KeyboardSettings) -> KeyboardSettings
) {
    /**
     * This only forwards the action to sender.update.
     */
    suspend fun run() {
        sender.update(action)
    }
}
