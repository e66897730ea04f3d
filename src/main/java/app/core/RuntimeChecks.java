package app.core;

/** Intrinsics.areEqual under the name the key layout page uses; see KotlinHelpers. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return KotlinHelpers.areEqual(first, second);
    }
}
