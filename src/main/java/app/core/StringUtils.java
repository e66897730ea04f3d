package app.core;

import kotlin.text.StringsKt;

/** Kotlin's isBlank, as the entitlement cache check calls it. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        // True for empty text and for whitespace-only text.
        return StringsKt.isBlank(text);
    }
}
