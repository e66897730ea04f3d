package app.core

class ProcessorRunner(
    private val sender: SettingsRepository,
    private val action: Callback
) {
    /**
     * This only forwards the action to sender.submit.
     */
    suspend fun run() {
        sender.submit(action)
    }
}
