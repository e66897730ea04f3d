package app.core;

/** The null checks of the Kotlin runtime under the name the smart bar, ClickHandler and the settings pages use; see KotlinHelpers. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return KotlinHelpers.areEqual(first, second);
    }

    public static void requireNonNull(Object value) {
        KotlinHelpers.checkNotNull(value);
    }

    public static void requireParam(Object value, String name) {
        KotlinHelpers.checkParameterNotNull(value, name);
    }

    public static void requireValue(Object value, String expression) {
        KotlinHelpers.checkValueNotNull(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        KotlinHelpers.checkParameterNotNull(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        KotlinHelpers.checkValueNotNull(value, expression);
    }

    public static void requireExpression(Object value, String expression) {
        KotlinHelpers.checkValueNotNull(value, expression);
    }
}
