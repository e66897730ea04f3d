/*
 * Builds every table once, when the class loads, from flat argument lists that four private
 * helpers turn into lists and maps. Symbol rows alternate a main string with a secondary one,
 * where null means none, and become SymbolDef lists. The double-tap table and the layout's digit
 * table map one string to another. The popup tables map a key string to a list of alternatives.
 */
package app.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static character tables: the two symbol pages, the letter rows of each language, the Persian
 * double-tap characters and the long-press families of the Persian, Kurdish and Arabic keys.
 */
public final class KeyCharData {
    /**
     * symbols pairs consecutive strings, so this 20-string row gives 10 SymbolDef keys; a null
     * second string leaves that key without a secondary character.
     */
    public static final List symbolsRow1 = symbols("1", "\u00b9", "2", "\u00b2", "3", "\u00b3", "4", "\u00bc", "5", "\u00bd", "6", null, "7", null, "8", null, "9", null, "0", "\u2205");
    public static final List symbolsRow2 = symbols("@", null, "#", null, "$", "\u20ac", "_", null, "&", null, "-", "\u2013", "+", "\u00b1", "(", "<", ")", ">", "/", "\\");
    /**
     * This row has 14 strings, so it gives 7 keys, fewer than the 10 of the first two rows.
     */
    public static final List symbolsRow3 = symbols("*", "\u2605", "\"", "\u00ab", "'", "\u00bb", ":", null, ";", "\u061b", "!", "\u00a1", "?", "\u061f");
    public static final List moreSymbolsRow1 = symbols("~", null, "`", null, "|", null, "\u2022", null, "\u221a", null, "\u03c0", null, "\u00f7", null, "\u00d7", null, "\u00b6", null, "\u2206", null);
    public static final List moreSymbolsRow2 = symbols("\u00a3", null, "\u00a2", null, "\u20ac", null, "\u00a5", null, "^", null, "\u00b0", null, "=", "\u2260", "{", null, "}", null, "\\", null);
    public static final List moreSymbolsRow3 = symbols("%", "\u2030", "\u00a9", null, "\u00ae", null, "\u2122", null, "\u2713", null, "[", null, "]", null);

    /**
     * Keys and values alternate: each string at an even position maps to the string after it, so
     * 16 strings give 8 entries, and a repeated key would keep only its last value.
     */
    public static final Map farsiDoubleTap = map("\u0627", "\u0622", "\u06cc", "\u0626", "\u0648", "\u0624", "\u0647", "\u06c0", "\u0632", "\u0698", "\u06a9", "\u06af", "\u0628", "\u067e", "\u062c", "\u0686");

    /**
     * Alternates key strings with their lists of long-press alternatives; being a HashMap, the
     * table does not keep the order the families are written in.
     */
    public static final Map farsiPopups = popups(
            "\u0627", list("\u0622", "\u0623", "\u0625", "\u0621"),
            "\u06cc", list("\u0626", "\u064a", "\u0649"),
            "\u0648", list("\u0624"),
            "\u0647", list("\u06c0", "\u0629", "\u0647\u0654"),
            "\u06a9", list("\u0643"),
            "\u0632", list("\u0698"),
            "\u062a", list("\u0629"));
    public static final Map kurdishPopups = popups(
            "\u0631", list("\u0695"),
            "\u0644", list("\u06b5"),
            "\u0648", list("\u06c6", "\u0648\u0648"),
            "\u06cc", list("\u06ce"),
            "\u0647", list("\u06d5"));
    public static final Map arabicPopups = popups(
            "\u0627", list("\u0623", "\u0625", "\u0622", "\u0621"),
            "\u064a", list("\u0649", "\u0626"),
            "\u0648", list("\u0624"),
            "\u0647", list("\u0629"));
    /**
     * A plain list rather than a map: the alternatives for the dot key, kept in the order given.
     */
    public static final List persianDotPopup = list(".", "\u060c", "\u061f", "!", ":", "\u061b", "\u00ab", "\u00bb", "\u2026", "-");

    /** Persian letters in three rows, with the Persian digits as the top row's secondary characters. */
    public static final FarsiLayout farsiLayout = new FarsiLayout(
            list(list("\u0636", "\u0635", "\u062b", "\u0642", "\u0641", "\u063a", "\u0639", "\u0647", "\u062e", "\u062d", "\u062c"),
                    list("\u0634", "\u0633", "\u06cc", "\u0628", "\u0644", "\u0627", "\u062a", "\u0646", "\u0645", "\u06a9", "\u06af"),
                    list("\u0638", "\u0637", "\u0632", "\u0631", "\u0630", "\u062f", "\u067e", "\u0648", "\u0686")),
            map("\u0636", "\u06f1", "\u0635", "\u06f2", "\u062b", "\u06f3", "\u0642", "\u06f4", "\u0641", "\u06f5", "\u063a", "\u06f6", "\u0639", "\u06f7", "\u0647", "\u06f8", "\u062e", "\u06f9", "\u062d", "\u06f0"));
    /**
     * Rows of single-letter strings, 10, 9 and 7 long, with no secondary characters, unlike the
     * symbol rows.
     */
    public static final List englishRows = list(list("q", "w", "e", "r", "t", "y", "u", "i", "o", "p"),
            list("a", "s", "d", "f", "g", "h", "j", "k", "l"),
            list("z", "x", "c", "v", "b", "n", "m"));
    public static final List kurdishRows = list(list("\u0642", "\u0648", "\u06d5", "\u0631", "\u062a", "\u06cc", "\u0626", "\u062d", "\u06c6", "\u067e"),
            list("\u0627", "\u0633", "\u062f", "\u0641", "\u06af", "\u0647", "\u0698", "\u06a9", "\u0644"),
            list("\u0632", "\u062e", "\u062c", "\u06a4", "\u0628", "\u0646", "\u0645"));
    public static final List arabicRows = list(list("\u0636", "\u0635", "\u062b", "\u0642", "\u0641", "\u063a", "\u0639", "\u0647", "\u062e", "\u062d", "\u062c"),
            list("\u0634", "\u0633", "\u064a", "\u0628", "\u0644", "\u0627", "\u062a", "\u0646", "\u0645", "\u0643", "\u0637"),
            list("\u0630", "\u0621", "\u0624", "\u0631", "\u0649", "\u0629", "\u0648", "\u0632", "\u0638", "\u062f"));

    /**
     * Arrays.asList gives a fixed-size list backed by the varargs array: set works, but add and
     * remove throw UnsupportedOperationException.
     */
    private static List list(Object... items) {
        return Arrays.asList(items);
    }

    /**
     * pairs.length / 2 rounds down, so with an odd count the last string is dropped; 6 strings
     * give 3 defs from indices (0,1), (2,3) and (4,5).
     */
    private static List symbols(String... pairs) {
        SymbolDef[] defs = new SymbolDef[pairs.length / 2];
        for (int i = 0; i < defs.length; i++) {
            defs[i] = new SymbolDef(pairs[2 * i], pairs[2 * i + 1]);
        }
        return Arrays.asList(defs);
    }

    /**
     * Steps two at a time; with an odd count the last step reads pairs[i + 1] past the end and
     * throws ArrayIndexOutOfBoundsException.
     */
    private static Map map(String... pairs) {
        HashMap result = new HashMap();
        for (int i = 0; i < pairs.length; i += 2) {
            result.put(pairs[i], pairs[i + 1]);
        }
        return result;
    }

    /**
     * The same walk as map, but it takes Objects so that the values can be lists; nothing checks
     * that a key is a string.
     */
    private static Map popups(Object... pairs) {
        HashMap result = new HashMap();
        for (int i = 0; i < pairs.length; i += 2) {
            result.put(pairs[i], pairs[i + 1]);
        }
        return result;
    }
}
