/*
 * Calls clearAll on the panel's repository from a suspending context.
 */
package app.core

class ClearHistoryJob(private val panel: ClipPanelView) {
    suspend fun run() {
        val repository = panel.repository
        repository.clearAll()
    }
}
