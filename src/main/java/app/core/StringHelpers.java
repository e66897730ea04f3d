package app.core;

import kotlin.text.StringsKt;

/** Kotlin's string checks for the Java files. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
