package app.core;

import android.content.Context;

import java.io.File;

/** The Result helpers of the Kotlin runtime, and the share chooser, under the name the theme file action uses. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return KotlinHelpers.createFailure(exception);
    }

    /** Where no app opens the file, offers it through the share chooser (NotesChanged.shareFile). */
    public static Object openWithFallback(Context context, File file, String mimeType) {
        return NotesChanged.shareFile(context, file, mimeType);
    }
}
