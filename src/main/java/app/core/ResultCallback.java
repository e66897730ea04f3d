package app.core;

import androidx.activity.result.ActivityResultCallback;

/** AndroidX's ActivityResultCallback as UriCallback writes it, with onResult for onActivityResult. */
public interface ResultCallback extends ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        // Every result is forwarded unchanged, so implementers only write onResult.
        onResult(result);
    }
}
