/*
 * Answers Android version questions. At class load, the static block makes four
 * ApiLevelRegistry.extensionVersion calls, each guarded by an SDK level check. isAtLeastTiramisu
 * then decides from the SDK level and, on level 32, from the build codename.
 */
package app.core;

import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiLevels {
    static {
        int sdkInt = Build.VERSION.SDK_INT;
        ApiLevelRegistry apiLevelRegistry = ApiLevelRegistry.INSTANCE;
        // All four guards test the same level, so on SDK 30 and above every call runs, and below
        // 30 none of them do.
        if (sdkInt >= 30) {
            apiLevelRegistry.extensionVersion(30);
        }
        if (sdkInt >= 30) {
            apiLevelRegistry.extensionVersion(31);
        }
        if (sdkInt >= 30) {
            apiLevelRegistry.extensionVersion(33);
        }
        if (sdkInt >= 30) {
            apiLevelRegistry.extensionVersion(1000000);
        }
    }

    /**
     * Returns true on SDK 33 or higher. On SDK 32, a codename build also counts when its
     * upperCodename, uppercased, sorts at or after "TIRAMISU". A release build on 32 returns false.
     */
    public static final boolean isAtLeastTiramisu() {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 32) {
            String codename = Build.VERSION.CODENAME;
            Intrinsics.checkNotNullExpressionValue(codename, "CODENAME");
            // CODENAME is "REL" on release builds, so only preview builds reach the string
            // comparison.
            if (!Intrinsics.areEqual("REL", codename)) {
                Locale locale = Locale.ROOT;
                String upperCodename = codename.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCodename, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                String upperTiramisu = "Tiramisu".toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperTiramisu, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // compareTo is lexicographic. "UPSIDEDOWNCAKE" sorts after "TIRAMISU" because U
                // follows T, so it gives true, while "S" gives false.
                return upperCodename.compareTo(upperTiramisu) >= 0;
            }
            return false;
        }
        return false;
    }
}
