package app.core;

/**
 * Hash steps shared by the settings model.
 */
public final class HashUtils {

    // Adds the string's hash to result and multiplies by multiplier, one step of a data-class hashCode.
    public static int combine(String value, int result, int multiplier) {
        // Int overflow wraps. For example, combine("a", 0, 31) gives (0 + 97) * 31 = 3007. A null
        // value throws.
        return (result + value.hashCode()) * multiplier;
    }
}
