/*
 * Suspends until the preferences DataStore emits its first snapshot, then builds KeyboardSettings
 * from it with SettingsRepository.primary as defaults.
 */
package app.core

import kotlinx.coroutines.flow.first

class LoadValueCoroutine(
    private val repository: SettingsRepository,
) {
    suspend fun run(): KeyboardSettings {
        val defaults = SettingsRepository.primary
        val preferences = repository.dataStore.data.first()
        return SettingsRepository.settingsFromPreferences(defaults, preferences)
    }
}
