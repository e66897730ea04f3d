/*
 * Builds the emoji panel's tab list anew on each call: the caller's recent emoji list becomes the
 * first tab, and six fixed tabs of built-in emoji follow in a set order, each a CharacterSet of a
 * title and its emoji strings.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The emoji panel's tabs: the recent emojis first, then a small built-in set per tab (the code
 * names no emoji data file).
 */
public final class EmojiSets {
   /**
    * No instances; tabs is static.
    */
   private EmojiSets() {
   }

   /**
    * A tab's position in the returned list is its index, so reordering these adds changes which
    * tab each index reaches.
    */
   public static List<CharacterSet> tabs(List<String> recent) {
      List<CharacterSet> tabs = new ArrayList<>();
      // The recent list goes straight to CharacterSet; an empty one still yields a first tab, so
      // the fixed tabs always start at index 1.
      tabs.add(new CharacterSet("\u0627\u062e\u06cc\u0631", recent));
      // Arrays.asList gives fixed-size lists, so adding to or removing from these lists throws
      // UnsupportedOperationException; each emoji is a String because many span two or more chars.
      tabs.add(new CharacterSet("\u0634\u06a9\u0644\u06a9\u200c\u0647\u0627", Arrays.asList("\ud83d\ude00", "\ud83d\ude03", "\ud83d\ude04", "\ud83d\ude01", "\ud83d\ude06", "\ud83d\ude05", "\ud83d\ude02", "\ud83e\udd23", "\ud83d\ude0a", "\ud83d\ude07", "\ud83d\ude42", "\ud83d\ude09", "\ud83d\ude0c", "\ud83d\ude0d", "\ud83e\udd70", "\ud83d\ude18", "\ud83d\ude0b", "\ud83d\ude1c", "\ud83e\udd14", "\ud83d\ude10", "\ud83d\ude0f", "\ud83d\ude12", "\ud83d\ude44", "\ud83d\ude14", "\ud83d\ude22", "\ud83d\ude2d", "\ud83d\ude21", "\ud83d\ude31", "\ud83d\ude34", "\ud83e\udd17")));
      tabs.add(new CharacterSet("\u062f\u0633\u062a\u200c\u0647\u0627", Arrays.asList("\ud83d\udc4d", "\ud83d\udc4e", "\ud83d\udc4c", "\u270c\ufe0f", "\ud83e\udd1e", "\ud83e\udd1d", "\ud83d\ude4f", "\ud83d\udc4f", "\ud83d\ude4c", "\ud83d\udc4b", "\u270b", "\ud83e\udd1a", "\ud83d\udc4a", "\u270a", "\ud83d\udcaa", "\ud83d\udc48", "\ud83d\udc49", "\ud83d\udc46", "\ud83d\udc47", "\u261d\ufe0f")));
      tabs.add(new CharacterSet("\u062f\u0644\u200c\u0647\u0627", Arrays.asList("\u2764\ufe0f", "\ud83e\udde1", "\ud83d\udc9b", "\ud83d\udc9a", "\ud83d\udc99", "\ud83d\udc9c", "\ud83d\udda4", "\ud83e\udd0d", "\ud83e\udd0e", "\ud83d\udc94", "\ud83d\udc95", "\ud83d\udc9e", "\ud83d\udc93", "\ud83d\udc97", "\ud83d\udc96", "\ud83d\udc98", "\ud83d\udc9d")));
      tabs.add(new CharacterSet("\u062d\u06cc\u0648\u0627\u0646\u0627\u062a", Arrays.asList("\ud83d\udc36", "\ud83d\udc31", "\ud83d\udc2d", "\ud83d\udc39", "\ud83d\udc30", "\ud83e\udd8a", "\ud83d\udc3b", "\ud83d\udc3c", "\ud83d\udc28", "\ud83d\udc2f", "\ud83e\udd81", "\ud83d\udc2e", "\ud83d\udc37", "\ud83d\udc38", "\ud83d\udc35", "\ud83d\udc14", "\ud83d\udc27", "\ud83d\udc26", "\ud83e\udd8b", "\ud83c\udf38", "\ud83c\udf39", "\ud83c\udf3b", "\ud83c\udf33", "\ud83c\udf19", "\u2b50", "\u2600\ufe0f", "\ud83c\udf08", "\ud83d\udd25")));
      tabs.add(new CharacterSet("\u063a\u0630\u0627", Arrays.asList("\ud83c\udf4e", "\ud83c\udf50", "\ud83c\udf4a", "\ud83c\udf4b", "\ud83c\udf4c", "\ud83c\udf49", "\ud83c\udf47", "\ud83c\udf53", "\ud83c\udf52", "\ud83c\udf51", "\ud83e\udd5d", "\ud83c\udf45", "\ud83e\udd55", "\ud83c\udf3d", "\ud83c\udf5e", "\ud83e\uddc0", "\ud83c\udf55", "\ud83c\udf54", "\ud83c\udf5f", "\ud83c\udf70", "\ud83c\udf6b", "\ud83c\udf69", "\u2615", "\ud83c\udf75")));
      tabs.add(new CharacterSet("\u0627\u0634\u06cc\u0627", Arrays.asList("\u26bd", "\ud83c\udfc0", "\ud83c\udfae", "\ud83c\udfb5", "\ud83c\udf81", "\ud83c\udf89", "\ud83d\udcf1", "\ud83d\udcbb", "\ud83d\udcf7", "\ud83d\udca1", "\ud83d\udcda", "\u270f\ufe0f", "\ud83d\udccc", "\ud83d\udd11", "\u23f0", "\ud83d\ude97", "\u2708\ufe0f", "\ud83c\udfe0")));
      // A new ArrayList on every call, so callers may change it freely.
      return tabs;
   }
}
