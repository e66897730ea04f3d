package app.core;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The root guide's actions, picked by action: 0 installs the emoji module through the root shell, 1
 * removes it, 2 builds the theme file and opens it, 3 builds the module file and shares it, 4
 * restarts the phone. Each runs off the main thread while the page lives; the page shows its result.
 */
public final class DialogAction implements Function0, ValueSupplier {
    public final RootGuideFragment fragment;
    public final int action;

    public DialogAction(RootGuideFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        // Tasks get the application context rather than the page's own context.
        Context context = fragment.requireContext().getApplicationContext();
        Function2 task;
        switch (action) {
            case 0:
                task = ContextLoadTaskKt.ContextLoadTask(context, fragment);
                break;
            case 1:
                // Magisk removes a module that holds a "remove" file at the next start.
                task = RootGuideTasksKt.RootGuideTask(fragment,
                        () -> RootGuideTasksKt.runRootScript("touch '/data/adb/modules/typa_emoji/remove'\n"));
                break;
            case 2:
                task = RootGuideTasksKt.RootGuideTask(fragment,
                        () -> (LoadResult) new OpenFileAction(context, null).invokeSuspend(Unit.INSTANCE));
                break;
            case 3:
                task = RootGuideTasksKt.RootGuideTask(fragment, () -> RootGuideTasksKt.shareModuleFile(context));
                break;
            // Every action outside 0 to 3 restarts the phone.
            default:
                task = RootGuideTasksKt.RootGuideTask(fragment, () -> RootGuideTasksKt.runRootScript("reboot\n"));
        }
        // The lifecycle scope cancels the task when the page is destroyed.
        KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(fragment), task);
        return Unit.INSTANCE;
    }

    @Override
    public Object getValue() {
        // Both interfaces run the same action.
        return invoke();
    }
}
