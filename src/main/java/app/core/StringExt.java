package app.core;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under the name the root guide uses. */
public final class StringExt {
    private StringExt() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
