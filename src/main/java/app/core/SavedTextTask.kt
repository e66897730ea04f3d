package app.core

import ir.zalleria.keyboard.ui.SavedTextsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The confirmed clear of a saved-text slot (SettingsActionLambda kind 8), run in the activity's scope. */
class SavedTextTask(
    private val activity: SavedTextsActivity,
    private val item: SavedText,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SavedTextSlotTask(activity, item).save()
}
