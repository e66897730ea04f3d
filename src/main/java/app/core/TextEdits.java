package app.core;

import kotlin.text.StringsKt;

/** dropLast(1) of kotlin.text under the name the calculator's backspace uses. */
public final class TextEdits {
    private TextEdits() {
    }

    public static String dropLastChar(String text) {
        return StringsKt.dropLast(text, 1);
    }
}
