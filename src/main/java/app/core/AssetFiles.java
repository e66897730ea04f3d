package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The root guide's asset copy. */
public final class AssetFiles {
    private AssetFiles() {
    }

    /** Copies the asset name to the app's own files (filesDir/name, replacing it) and returns the copy. */
    public static File copyAssetToFile(Context context, String name) throws IOException {
        // A copy under the same name overwrites the previous one, and the file stays after the
        // call.
        File file = new File(context.getFilesDir(), name);
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
            // Both streams are closed even when the copy throws.
            NotesChanged.copyTo(in, out, 8192);
        }
        return file;
    }
}
