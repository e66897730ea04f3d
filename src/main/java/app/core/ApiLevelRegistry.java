package app.core;

import android.os.ext.SdkExtensions;

/**
 * Stand-in for androidx.core.os.BuildCompat.Api30Impl (private in androidx.core): reads the SDK
 * extension version of a platform release.
 */
public final class ApiLevelRegistry {
    public static final ApiLevelRegistry INSTANCE = new ApiLevelRegistry();

    private ApiLevelRegistry() {
    }

    /** Returns the extension version for the given SDK level (needs SDK 30 or higher). */
    public final int extensionVersion(int sdk) {
        // SdkExtensions exists only from SDK 30, so callers must check the running level before
        // calling this.
        return SdkExtensions.getExtensionVersion(sdk);
    }
}
