package app.core;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** KotlinHelpers under the name the import and root guide code use. */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        KotlinHelpers.checkParameterNotNull(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        KotlinHelpers.checkValueNotNull(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        KotlinHelpers.throwUninitialized(property);
    }

    public static CoroutineScope lifecycleScope(LifecycleOwner owner) {
        return KotlinHelpers.lifecycleScope(owner);
    }

    /** launch(scope, block) in its decompiled form: the context, start and mask are the defaults. */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, Object context, int start, Function2 block, int mask) {
        return KotlinHelpers.launch(scope, block);
    }

    /** Copies the asset name to the app's own files (filesDir/name, replacing it) and returns the copy. */
    public static File copyAssetToFile(Context context, String name) throws IOException {
        File file = new File(context.getFilesDir(), name);
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
            NotesChanged.copyTo(in, out, 8192);
        }
        return file;
    }
}
