/*
 * Holds a fixed, ordered table of titled symbol groups, built once in the static initializer. Each
 * CharacterSet pairs a title string with a list of strings that each hold one symbol. Most lists
 * are written out literally; the fourth group's list is generated by flagLetters, which runs
 * during class initialization before SYMBOL_SETS is assigned. The table's size cannot change after
 * loading because it is a view over an array.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class SymbolSets {

  /**
   * Order follows the array below. ArraysKt.asList returns a fixed-size view, so add or remove
   * calls on it fail, while set writes through to the backing array.
   */
  public static final List SYMBOL_SETS;

  static {
    SYMBOL_SETS = ArraysKt.asList(new CharacterSet[]{
        new CharacterSet("\u0639\u0645\u0648\u0645\u06cc", ArraysKt.asList(new String[]{"`", "~", "\\", "|", "<", ">", "{", "}", "[", "]", "\u00a1", "\u00b0", "\u2022", "\u25cb", "\u25cf", "\u25a1", "\u25a0", "\u00a9", "\u00ae", "\u2122", "\u2116", "\u2026", "\u00a4", "\u300a", "\u300b", "\u221a", "\u00bf"})),

        new CharacterSet("\u0641\u0644\u0634\u200c\u0648\u0646\u0645\u0627\u062f", ArraysKt.asList(new String[]{"\u21bb", "\u221e", "\u00b1", "\u2588", "\u2591", "\u2592", "\u2593", "\u2709", "#", "\u21af", "\u21e6", "\u21e7", "\u21e9", "\u21e8", "\u231b", "\u2662", "\u2664", "\u2667", "\u2661", "\u2665", "\u2605", "\u2606", "\u2714", "\u30c4", "\u2716", "\u27a3", "\u3007"})),
        new CharacterSet("\u06a9\u0627\u0626\u0648\u0645\u0648\u062c\u06cc", ArraysKt.asList(new String[]{"\u30c5", "\u30c4", "\u30c3", "\u30b7", "\u30b8", "\u3058", "\u30d3", "\u30d7", "\u30d9", "\u30da", "\u30d8", "\u2205", "\u22a5"})),
        new CharacterSet("\u067e\u0631\u0686\u0645\u200c\u062d\u0631\u0648\u0641", flagLetters()),
        new CharacterSet("\u0628\u0627\u0644\u0627\u0646\u0648\u06cc\u0633\u0650\u200c\u062d\u0631\u0648\u0641", ArraysKt.asList(new String[]{"\u146b", "\u02b7", "\u1d49", "\u02b3", "\u1d57", "\u02b8", "\u1d58", "\u1da6", "\u1d52", "\u1d56", "\u1d43", "\u02e2", "\u1d48", "\u1da0", "\u1d4d", "\u02b0", "\u02b2", "\u1d4f", "\u02e1", "\u1dbb", "\u02e3", "\u1d9c", "\u1d5b", "\u1d47", "\u207f", "\u1d50"})),
        new CharacterSet("\u0632\u06cc\u0631\u0646\u0648\u06cc\u0633\u0650\u200c\u062d\u0631\u0648\u0641", ArraysKt.asList(new String[]{"\u2090", "\u2091", "\u2095", "\u1d62", "\u2c7c", "\u2096", "\u2097", "\u2098", "\u2099", "\u2092", "\u209a", "\u1d63", "\u209b", "\u209c", "\u1d64", "\u1d65", "\u2093"})),
        new CharacterSet("\u062a\u0648\u0627\u0646\u200c\u0648\u0628\u0627\u0644\u0627\u0646\u0648\u06cc\u0633", ArraysKt.asList(new String[]{"\u2070", "\u00b9", "\u00b2", "\u00b3", "\u2074", "\u2075", "\u2076", "\u2077", "\u2078", "\u2079", "\u207f", "\u207a", "\u207b", "\u207c", "\u207d", "\u207e", "\u2080", "\u2081", "\u2082", "\u2083", "\u2084", "\u2085", "\u2086", "\u2087", "\u2088", "\u2089", "\u208a", "\u208b", "\u208c", "\u208d", "\u208e"})),
        new CharacterSet("\u0627\u0631\u0632", ArraysKt.asList(new String[]{"\ufdfc", "\ufdfe", "$", "\u20ac", "\u00a3", "\u00a5", "\u00a2", "\u20a9", "\u20aa", "\u20bd", "\u20ba", "\u20b9", "\u20ab", "\u20b4", "\u20a6", "\u20a1", "\u20b1", "\u20b2", "\u20b5", "\u00a4"})),
        new CharacterSet("\u0641\u0644\u0634", ArraysKt.asList(new String[]{"\u2190", "\u2192", "\u2191", "\u2193", "\u2194", "\u2195", "\u2196", "\u2197", "\u2198", "\u2199", "\u21c4", "\u21c6", "\u21c5", "\u21f5", "\u21a9", "\u21aa", "\u2934", "\u2935", "\u279c", "\u27a1", "\u2b05", "\u2b06", "\u2b07", "\u2b95", "\u25b2", "\u25bc", "\u25c0", "\u25b6", "\u00bb", "\u00ab"})),
        new CharacterSet("\u06a9\u0633\u0631\u0647\u0627", ArraysKt.asList(new String[]{"\u00bd", "\u2153", "\u00bc", "\u2155", "\u2159", "\u215b", "\u2154", "\u00be", "\u215c", "\u215d", "\u215e", "\u2030", "\u2031"})),
        new CharacterSet("\u0631\u06cc\u0627\u0636\u06cc", ArraysKt.asList(new String[]{"\u203e", "\u2264", "\u2265", "\u2248", "\u2260", "\u03a9", "\u2206", "\u2211", "\u00b6", "\u2034", "\u222b", "\u2202", "\u2261", "\u041f"})),
        new CharacterSet("\u06cc\u0648\u0646\u0627\u0646\u06cc", ArraysKt.asList(new String[]{"\u0391", "\u0392", "\u0393", "\u0394", "\u0395", "\u0396", "\u0397", "\u0398", "\u039b", "\u039c", "\u039e", "\u03a0", "\u03a1", "\u03a3", "\u03a6", "\u03a9"})),
        new CharacterSet("\u0645\u0630\u0647\u0628\u06cc", ArraysKt.asList(new String[]{"\ufdfa", "\ufdf4", "\ufdf2", "\ufdfb", "\ufdfd", "\u06e9", "\u06dd", "\u06de", "\ufd3e", "\ufd3f", "\u06d7", "\u06d6", "\u0616", "\u0617", "\u060e", "\u060f"})),
        new CharacterSet("\u062f\u0627\u06cc\u0631\u0647\u200c\u0627\u06cc", ArraysKt.asList(new String[]{"\u24c6", "\u24cc", "\u24ba", "\u24c7", "\u24c9", "\u24ce", "\u24ca", "\u24be", "\u24c4", "\u24c5", "\u24b6", "\u24c8", "\u24b9", "\u24bb", "\u24bc", "\u24bd", "\u24bf", "\u24c0", "\u24c1", "\u24cf", "\u24cd", "\u24b8", "\u24cb", "\u24b7", "\u24c3", "\u24c2"})),
        new CharacterSet("\u0627\u0633\u0645\u0627\u0644\u200c\u06a9\u067e\u0633", ArraysKt.asList(new String[]{"\u1d00", "\u0299", "\u1d04", "\u1d05", "\u1d07", "\u0493", "\u0262", "\u029c", "\u026a", "\u1d0a", "\u1d0b", "\u029f", "\u1d0d", "\u0274", "\u1d0f", "\u1d18", "\u01eb", "\u0280", "s", "\u1d1b", "\u1d1c", "\u1d20", "\u1d21", "x", "\u028f", "\u1d22"})),
        new CharacterSet("\u0648\u0627\u0631\u0648\u0646\u0647", ArraysKt.asList(new String[]{"\u0250", "q", "\u0254", "p", "\u01dd", "\u025f", "\u0183", "\u0265", "\u0131", "\u027e", "\u029e", "l", "\u026f", "u", "o", "d", "b", "\u0279", "s", "\u0287", "n", "\u028c", "\u028d", "x", "\u028e", "z"}))

    });
  }

  // Maps 'A'..'Z' onto the regional indicator symbols used to build flags.
  private static List flagLetters() {
    // The loop below also emits the value equal to last, so 'Z' is included as well as 'A'.
    CharRange charRange = new CharRangeImpl('A', 'Z');
    // Yields the range's size if it is a Collection and otherwise 10. This is only a presizing
    // hint for the ArrayList and never changes which letters are added.
    int capacity = CollectionsKt.collectionSizeOrDefault(charRange, 10);
    ArrayList letters = new ArrayList(capacity);
    // The cast lets the loop read and write the iterator's fields directly instead of calling
    // next. It throws ClassCastException if the range hands back a different iterator type.
    CharProgressionIterator iterator = (CharProgressionIterator) charRange.iterator();

    // Advances by hand. The current value is taken first; if it equals last, hasMore is cleared so
    // this value is still emitted and the loop then ends; otherwise nextValue moves forward by
    // step for the following pass.
    while (iterator.hasMore) {
      int value = iterator.nextValue;
      if (value == iterator.last) {
        if (!iterator.hasMore) {
          throw new NoSuchElementException();
        }
        iterator.hasMore = false;
      } else {
        iterator.nextValue = iterator.step + value;
      }
      // The char is widened to int before the addition. For 'A', 65 + 127397 = 127462, and for
      // 'Z', 90 + 127397 = 127487. Both lie above 0xFFFF, so Character.toChars returns a surrogate
      // pair and every string added has length 2.
      char[] chars = Character.toChars((char) value + 127397);
      letters.add(new String(chars));
    }

    // Returns the ArrayList itself, so the flag group's list stays resizable, unlike the
    // fixed-size literal lists.
    return letters;
  }

}
