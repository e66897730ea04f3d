package app.core;

/**
 * String concatenation helpers.
 */
public final class Strings {
    public static String prefixed(String prefix, String s) {
        return prefix + s;
    }

    public static String prefixedNumber(String prefix, int n) {
        return prefix + n;
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    public static String format(String a, String b, String c) {
        return a + b + c;
    }
}
