package app.core;

/** The null checks of the Kotlin runtime under the name the about page uses; see KotlinHelpers. */
public final class ResultContract {
    private ResultContract() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        KotlinHelpers.checkParameterNotNull(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        KotlinHelpers.checkValueNotNull(value, expression);
    }
}
