package app.core;

/** A failed runCatching step of the root guide (kotlin.Result.Failure, internal to the Kotlin runtime). */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        // The step's thrown exception is kept as it is, for the guide to report.
        this.exception = exception;
    }
}
