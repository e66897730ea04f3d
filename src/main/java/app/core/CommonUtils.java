package app.core;

import android.content.Context;
import android.util.Log;
import android.widget.ImageButton;

import java.io.File;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The clipboard panel's helpers: sizes, colours and buttons (as PanelViews and Utils give them),
 * its coroutine scope and error log.
 */
public final class CommonUtils {
    /**
     * Static helpers only; never instantiated.
     */
    private CommonUtils() {
    }

    public static int dp(Context context, float dp) {
        return PanelViews.dpToPx(context, dp);
    }

    public static int panelBackgroundColor(KeyboardTheme theme) {
        return PanelViews.panelBackgroundColor(theme);
    }

    public static ImageButton createIconButton(Context context, KeyboardTheme theme, String iconName, int iconColor, String description, ValueSupplier action) {
        return Utils.createIconButton(context, theme, iconName, iconColor, description, action);
    }

    public static Job createJob() {
        // A null parent gives a job with no parent.
        return JobKt.Job(null);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void cancel(CoroutineScope scope) {
        // A null cause cancels with a default CancellationException.
        CoroutineScopeKt.cancel(scope, null);
    }

    public static void logError(Throwable error) {
        // Logged at warning level under the tag "Typa"; the error is not rethrown.
        Log.w("Typa", error);
    }

    /** The root guide's theme file for the Xiaomi Themes app; see RootGuideTasks. */
    public static File createThemeFile(Context context) {
        return RootGuideTasksKt.createThemeFile(context);
    }
}
