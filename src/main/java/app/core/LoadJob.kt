package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Fills a settings page: at once from the current settings, then again whenever the stored
 * settings change to something the page does not show yet, so rows that depend on another option
 * follow it. It runs as long as the page's view.
 */
class LoadJob(private val fragment: RepoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.repository
        // The first fill comes from the current settings, so the page is built before the flow
        // emits anything.
        show(repository.settings())
        repository.dataStore.data
            .map { SettingsRepository.settingsFromPreferences(SettingsRepository.primary, it) }
            .distinctUntilChanged()
            .collect { if (it != fragment.state) show(it) }
    }

    private fun show(settings: KeyboardSettings) {
        fragment.state = settings
        // Views are rebuilt from scratch on each change, so bindContent must not rely on earlier
        // views.
        fragment.contentLayout.removeAllViews()
        fragment.bindContent(fragment.contentLayout, settings)
    }
}
