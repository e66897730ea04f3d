/*
 * Runs the activity's loadItems call through runWithActivity from a suspending context.
 */
package app.core

import ir.zalleria.keyboard.ui.SavedTextsActivity

class ActivityLaunchJob(private val activity: SavedTextsActivity) {
    suspend fun run() {
        runWithActivity(activity) {
            activity.loadItems()
        }
    }
}
