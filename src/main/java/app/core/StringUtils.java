package app.core;

import java.util.List;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under the name the decompiled code uses, with its default arguments filled in. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** indexOf(text, c) from the start, in its decompiled form (ignoreCase and the mask). */
    public static int indexOf(CharSequence text, char c, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, 0, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** The string concatenation of the Kotlin runtime: null reads "null". */
    public static String concat(String first, Object second) {
        return first + second;
    }
}
