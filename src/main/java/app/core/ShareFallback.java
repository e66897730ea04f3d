package app.core;

import android.content.Context;

import java.io.File;

/** The theme file action's fallback: the share chooser. */
public final class ShareFallback {
    private ShareFallback() {
    }

    /** Where no app opens the file, offers it through the share chooser (NotesChanged.shareFile). */
    public static Object openWithFallback(Context context, File file, String mimeType) {
        // Returns whatever shareFile returns, unchanged; nothing here checks that the file exists.
        return NotesChanged.shareFile(context, file, mimeType);
    }
}
