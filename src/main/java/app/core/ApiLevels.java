package app.core;

import android.os.Build;

import java.util.Locale;

public abstract class ApiLevels {
    static {
        int i = Build.VERSION.SDK_INT;
        ApiLevelRegistry apiLevelRegistry = ApiLevelRegistry.INSTANCE;
        if (i >= 30) {
            apiLevelRegistry.register(30);
        }
        if (i >= 30) {
            apiLevelRegistry.register(31);
        }
        if (i >= 30) {
            apiLevelRegistry.register(33);
        }
        if (i >= 30) {
            apiLevelRegistry.register(1000000);
        }
    }

    /**
     * Returns true on SDK 33 or higher. On SDK 32, a prerelease build also counts when its
     * codename, uppercased, sorts at or after "TIRAMISU". A release build on 32 returns false.
     */
    public static final boolean isAtLeastTiramisu() {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 32) {
            String prerelease = Build.VERSION.CODENAME;
            KotlinHelpers.checkValueNotNull(prerelease, "CODENAME");
            if (!KotlinHelpers.areEqual("REL", prerelease)) {
                Locale locale = Locale.ROOT;
                String upperCase = prerelease.toUpperCase(locale);
                KotlinHelpers.checkValueNotNull(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                String upperCase2 = "Tiramisu".toUpperCase(locale);
                KotlinHelpers.checkValueNotNull(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                return upperCase.compareTo(upperCase2) >= 0;
            }
            return false;
        }
        return false;
    }
}
