package app.core;

/** kotlin.Result.exceptionOrNull under the name the theme file action uses; see KotlinHelpers. */
public final class Outcome {
    private Outcome() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return KotlinHelpers.exceptionOrNull(result);
    }
}
