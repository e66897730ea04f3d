package app.core

import kotlinx.coroutines.flow.first

class LoadValueCoroutine(
    private val repository: SettingsRepository,
) {
    /**
     * Reads the first emitted preferences snapshot and merges it with the primary defaults.
     */
    suspend fun run(): SettingsHelper {
        val defaults = SettingsRepository.primary
        val preferences = repository.store.dataStore.dataFlow().first()
        return SettingsHelper.settingsFromPreferences(defaults, preferences)
    }
}
