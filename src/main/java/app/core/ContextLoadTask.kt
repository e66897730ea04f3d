package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Runs EmojiModuleInstaller on Defaults.defaultSettings and passes its result to the fragment.
fun ContextLoadTask(context: Context, target: RootGuideFragment): suspend CoroutineScope.() -> Unit = {
    val result = withContext(Defaults.defaultSettings, EmojiModuleInstaller(context, target))
    RootGuideFragment.handleBuildResult(target, result)
}
