package app.core;

/** The null checks of the Kotlin runtime under the name the key layout dialogs use; see KotlinHelpers. */
public final class NullChecks {
    private NullChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return KotlinHelpers.areEqual(first, second);
    }

    public static void checkParameter(Object value, String name) {
        KotlinHelpers.checkParameterNotNull(value, name);
    }

    public static void checkValue(Object value, String expression) {
        KotlinHelpers.checkValueNotNull(value, expression);
    }
}
