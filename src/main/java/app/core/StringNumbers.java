package app.core;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt's number parsing under the name the root guide uses. */
public final class StringNumbers {
    private StringNumbers() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
