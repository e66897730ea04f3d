package app.core;

/** kotlin.Result.exceptionOrNull for the theme file action's steps; see KotlinHelpers. */
public final class Outcome {
    private Outcome() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return KotlinHelpers.exceptionOrNull(result);
    }
}
