package app.core;

/** kotlin.Result.exceptionOrNull under the name the emoji module install uses; see KotlinHelpers. */
public final class ResultExtensions {
    private ResultExtensions() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return KotlinHelpers.exceptionOrNull(result);
    }
}
