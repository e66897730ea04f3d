/*
 * Builds the KeyDef keys and KeyRow rows for each language, page and editor kind. Static factories
 * each make one kind of key, combining fixed labels, per-letter maps from KeyCharData and user
 * overrides from KeyboardSettings. buildEnglishKeys, symbolRows and symbolKeys turn whole lists
 * into keys. buildKeyboardRow assembles the bottom row, and addEmailUrlKeys appends an extra row
 * for email and URL fields. findOverride reads overrides out of semicolon-separated key=value
 * strings, and popups put custom entries ahead of the defaults while dropping the repeats the code
 * checks for.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;

/**
 * Builds keyboard rows used for each keyboard mode.
 */
public final class KeyboardLayouts {

    /**
     * Shared instance through which the instance methods buildKeyboardRow and addEmailUrlKeys can
     * be called.
     */
    public static final KeyboardLayouts instance = new KeyboardLayouts();

    /**
     * Maps each of four int codes, 6 to 9, to the action its key runs and the name of its icon.
     */
    public static final Map iconsByCode = MapsKt.mapOf(new Pair[]{
            new Pair(6, new ActionIcon(SelectAllAction.INSTANCE, "ic_select_all")),
            new Pair(7, new ActionIcon(CopyAction.INSTANCE, "ic_copy")),
            new Pair(8, new ActionIcon(PasteAction.INSTANCE, "ic_paste")),
            new Pair(9, new ActionIcon(ClipboardAction.INSTANCE, "ic_clipboard"))
    });

    /** Grouped characters, one list per key. */
    public static final List t9CharGroups = ArraysKt.asList(new List[]{
            ArraysKt.asList(new String[]{".", "\u060c", "\u061f", "!"}),
            ArraysKt.asList(new String[]{"\u0628", "\u067e", "\u062a", "\u062b"}),
            ArraysKt.asList(new String[]{"\u0627", "\u0622", "\u0623", "\u0625", "\u0624", "\u0626", "\u0621"}),
            ArraysKt.asList(new String[]{"\u0633", "\u0634", "\u0635", "\u0636"}),
            ArraysKt.asList(new String[]{"\u062f", "\u0630", "\u0631", "\u0632", "\u0698"}),
            ArraysKt.asList(new String[]{"\u062c", "\u0686", "\u062d", "\u062e"}),
            ArraysKt.asList(new String[]{"\u0646", "\u0648", "\u0647", "\u06cc"}),
            ArraysKt.asList(new String[]{"\u0641", "\u0642", "\u06a9", "\u06af", "\u0644", "\u0645"}),
            ArraysKt.asList(new String[]{"\u0637", "\u0638", "\u0639", "\u063a"})
    });

    /**
     * From LETTERS the key goes to SYMBOLS; from any other page it goes back to LETTERS. The label
     * is picked for EN, for AR, or from a shared default for every other language, and the width
     * is 1.3.
     */
    public static KeyDef toggleKey(Language lang, KeyboardPage page) {
        String toggleLabel;
        if (page == KeyboardPage.LETTERS) {
            switch (lang) {
                case EN:
                    toggleLabel = "?123";
                    break;
                case AR:
                    toggleLabel = "\u061f\u0661\u0662\u0663";
                    break;
                default:
                    toggleLabel = "\u061f\u06f1\u06f2\u06f3";
                    break;
            }
            return new KeyDef("to_symbols", KeyType.MODIFIER, toggleLabel, null, new PageAction(KeyboardPage.SYMBOLS), null, null, null, 1.3f, false, null, null, null, 7912);
        } else {
            switch (lang) {
                case EN:
                    toggleLabel = "ABC";
                    break;
                case AR:
                    toggleLabel = "\u0623\u0628\u062c";
                    break;
                default:
                    toggleLabel = "\u0627\u0628\u067e";
                    break;
            }
            return new KeyDef("to_letters", KeyType.MODIFIER, toggleLabel, null, new PageAction(KeyboardPage.LETTERS), null, null, null, 1.3f, false, null, null, null, 7912);
        }

    }

    public static KeyDef enterKey(KeyboardLayouts layouts) {
        return new KeyDef("enter", KeyType.ACTION, null, null, EnterAction.INSTANCE, NoAction.INSTANCE, null, null, 1.6f, false, null, "ic_enter", null, 5836);
    }

    /**
     * The id and the committed text come from value, while label is only shown; for example,
     * (".com", ".com", 1.6f) gives id "dom_.com" and commits ".com".
     */
    public static KeyDef domainKey(String value, String label, float width) {
        return new KeyDef("dom_".concat(value), KeyType.CHAR, label, null, new TextAction(value), null, null, null, width, false, null, null, null, 7912);
    }

    /**
     * The label names the language. Any language other than FA, EN, KU or AR throws
     * NoWhenBranchMatchedException.
     */
    public static KeyDef spaceKey(Language lang, KeyboardSettings settings) {
        String label;
        String longPress = settings.getSpaceLongPressChar();
        // A blank setting, whether empty or only whitespace, falls back to ".".
        if (StringsKt.isBlank(longPress)) {
            longPress = ".";
        }

        switch (lang) {
            case FA:
                label = "\u0641\u0627\u0631\u0633\u06cc";
                break;
            case EN:
                label = "English";
                break;
            case KU:
                label = "\u06a9\u0648\u0631\u062f\u06cc";
                break;
            case AR:
                label = "\u0627\u0644\u0639\u0631\u0628\u064a\u0629";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Width is the settings scale times 3.5, clamped to [1.5, 7.0]: scale 1.0 gives 3.5, 0.3
        // gives 1.05 raised to 1.5, and 2.5 gives 8.75 cut to 7.0. The long-press character is
        // also the only popup entry.
        return new KeyDef("space", KeyType.CHAR, label, null, SpaceAction.INSTANCE, new TextAction(longPress), null, null, RangesKt.coerceIn(settings.getSpaceWidthScale() * 3.5f, 1.5f, 7.0f), false, CollectionsKt.listOf(longPress), null, null, 6856);
    }

    /**
     * The only factory here that sets repeatable. It deletes through DeleteAction and shows an
     * icon instead of a label.
     */
    public static KeyDef backspaceKey(float width) {
        return new KeyDef("backspace", KeyType.ACTION, null, null, DeleteAction.INSTANCE, null, null, null, width, true, null, "ic_backspace", null, 5356);
    }

    /**
     * A blank dot setting falls back to ".". EN gets "!" for the hint and long press and a fixed
     * punctuation popup. Every other language, AR and KU included, gets the same non-English hint,
     * long press and KeyCharData.persianDotPopup. The hint appears only while secondary characters
     * are shown.
     */
    public static KeyDef dotKey(Language lang, KeyboardSettings settings) {
        String hint;
        List popup;
        TextAction longPress;
        String mainDot = settings.getBottomDotChar();
        if (StringsKt.isBlank(mainDot)) {
            mainDot = ".";
        }
        boolean notEnglish = lang != Language.EN;
        if (settings.isShowSecondaryChars()) {
            hint = notEnglish ? "\u25cc\u064e" : "!";
        } else {
            hint = null;
        }
        if (notEnglish) {
            longPress = new TextAction("\u060c");
        } else {
            longPress = new TextAction("!");
        }
        if (notEnglish) {
            popup = KeyCharData.persianDotPopup;
        } else {
            popup = ArraysKt.asList(new String[]{",", "?", "!", ":", ";", "\u2026", "'", "\"", "-", "_"});
        }
        return new KeyDef("dot", KeyType.CHAR, mainDot, hint, new TextAction(mainDot), longPress, null, null, 0.0f, false, popup, null, null, 7104);
    }

    /**
     * The popup lists, in order and without repeats: custom word, custom second char, base
     * mapping, then the remaining popup family from KeyCharData. For example, if secondChar equals
     * base, base is skipped so it appears once.
     */
    public static final KeyDef farsiKey(KeyboardSettings settings, FarsiLayout farsi, String letter) {
        // base is null when charMap has no entry for letter, and then it is left out of the popup.
        String base = (String) farsi.charMap.get(letter);
        // Double-tap text is looked up only when the double-tap setting is on; otherwise the key
        // has none.
        String doubleTapChar = settings.isDoubleTapKeys() ? (String) KeyCharData.farsiDoubleTap.get(letter) : null;
        String secondChar = findOverride(settings.getCustomSecondChars(), letter);
        String mainChar = findOverride(settings.getCustomMainChars(), letter);
        String customWord = findOverride(settings.getCustomWords(), letter);
        // A custom main character replaces the label and the committed text, but letter still keys
        // every lookup and the id.
        String label = mainChar == null ? letter : mainChar;
        List family = (List) KeyCharData.farsiPopups.get(letter);
        if (family == null) family = CollectionsKt.emptyList();
        // Example: customWord "x", secondChar "x", base "y" and family ["x","y","z"] give the
        // popup ["x","y","z"]. secondChar is skipped because it equals customWord, and the family
        // loses "x" and "y".
        ArrayList popup = new ArrayList();
        if (customWord != null) popup.add(customWord);
        if (secondChar != null && !Intrinsics.areEqual(secondChar, customWord)) popup.add(secondChar);
        if (base != null && !Intrinsics.areEqual(base, customWord) && !Intrinsics.areEqual(base, secondChar)) popup.add(base);
        ArrayList familyToAppend = new ArrayList();
        // Family entries already shown as secondChar, customWord or base are dropped so none appear
        // twice in the popup.
        for (Object obj : family) {
            String it = (String) obj;
            if (!Intrinsics.areEqual(it, secondChar) && !Intrinsics.areEqual(it, customWord) && !Intrinsics.areEqual(it, base)) {
                familyToAppend.add(obj);
            }
        }
        popup.addAll(familyToAppend);
        // With secondary characters on, the hint is the first non-null of secondChar, base and the
        // first family entry; with them off it is null.
        return new KeyDef("fa_" + letter, KeyType.CHAR, label, settings.isShowSecondaryChars() ? secondChar == null ? base == null ? (String) CollectionsKt.firstOrNull(family) : base : secondChar : null, new TextAction(label), null, doubleTapChar, null, 0.0f, false, popup, null, null, 7072);
    }

    /**
     * A letter missing from kurdishPopups gets an empty popup and a null hint. Otherwise the hint
     * is the first popup entry.
     */
    public static KeyDef kurdishKey(String letter) {
        List<String> popup = (List<String>) KeyCharData.kurdishPopups.get(letter);
        if (popup == null) {
            popup = CollectionsKt.emptyList();
        }
        return new KeyDef("ku_" + letter, KeyType.CHAR, letter, CollectionsKt.firstOrNull(popup), new TextAction(letter), null, null, null, 0.0f, false, popup, null, null, 7136);
    }

    /**
     * The label joins every character with spaces, so ["a","b","c"] becomes "a b c". A tap commits
     * the first character and the whole list goes to multiTapChars. An empty list makes first
     * throw NoSuchElementException.
     */
    public static KeyDef t9Key(int id, List chars) {
        return new KeyDef("t9_" + id, KeyType.CHAR, CollectionsKt.joinToString(chars, " ", "", "", -1, "...", null), null, new TextAction((String) CollectionsKt.first(chars)), null, null, chars, 0.0f, false, null, null, null, 8040);
    }

    /**
     * The long-press action exists only when alternate is non-null; alternate also serves as the
     * hint.
     */
    public static KeyDef padKey(String label, String alternate) {
        return new KeyDef("pad_" + label, KeyType.CHAR, label, alternate, new TextAction(label), alternate != null ? new TextAction(alternate) : null, null, null, 0.0f, false, null, null, null, 8128);
    }

    /**
     * Shows and commits s; modifier only switches the key type from CHAR to MODIFIER.
     */
    public static KeyDef paddingSymbolKey(String s, boolean modifier) {
        return new KeyDef("padsym_".concat(s), modifier ? KeyType.MODIFIER : KeyType.CHAR, s, null, new TextAction(s), null, null, null, 0.0f, false, null, null, null, 8168);
    }

    /**
     * The popup comes from KeyCharData.arabicPopups, or is empty when s has no entry there. The
     * hint is the popup's first entry, or null.
     */
    public static KeyDef characterKey(String s) {
        List<String> popup = (List<String>) KeyCharData.arabicPopups.get(s);
        if (popup == null) {
            popup = CollectionsKt.emptyList();
        }
        return new KeyDef("ar_" + s, KeyType.CHAR, s, CollectionsKt.firstOrNull(popup), new TextAction(s), null, null, null, 0.0f, false, popup, null, null, 7136);
    }

    /**
     * A SPACER of width 0.5 with no label, action or icon; key only makes the id distinct.
     */
    public static final KeyDef gapKey(String key) {
        return new KeyDef("gap_".concat(key), KeyType.SPACER, null, null, null, null, null, null, 0.5f, false, null, null, null, 7932);
    }

    /**
     * Makes one key per entry of englishKeys, in order. Each id keeps the base letter even when a
     * main override replaces the shown and committed text.
     */
    public static final ArrayList buildEnglishKeys(boolean shift, KeyboardSettings settings, List englishKeys) {
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(englishKeys, 10));
        for (String base : (List<String>) englishKeys) {
            String baseOverride = findOverride(settings.getCustomMainChars(), base);
            String main = baseOverride == null ? base : baseOverride;
            // Shift uppercases only a single-character main, so a longer override keeps its case.
            // Locale.ROOT keeps the result the same whatever the device locale.
            if (shift && main.length() == 1) {
                main = main.toUpperCase(Locale.ROOT);
            }

            String second = findOverride(settings.getCustomSecondChars(), base);
            String word = findOverride(settings.getCustomWords(), base);
            // The popup holds the custom word, then the custom second character unless it equals
            // the word. With neither, the popup is empty.
            ArrayList mt = new ArrayList();
            if (word != null) {
                mt.add(word);
            }
            if (second != null && !Intrinsics.areEqual(second, word)) {
                mt.add(second);
            }

            mt = new ArrayList(mt);
            destination.add(new KeyDef("en_" + base, KeyType.CHAR, main, settings.isShowSecondaryChars() ? second : null, new TextAction(main), null, null, null, 0.0f, false, mt, null, null, 7136));
        }

        return destination;
    }

    /**
     * specs is a semicolon-separated list of key=value parts. Parts with no '=' or an empty key
     * are skipped, and keys must match exactly.
     */
    public static String findOverride(String specs, String key) {
        String result = null;
        // An empty string returns null at once. specs is dereferenced without a null check, so it
        // must not be null.
        if (specs.length() == 0) {
            return null;
        }
        for (String part : (List<String>) StringsKt.split(specs, new String[]{";"}, false, 0)) {
            int sep = StringsKt.indexOf(part, '=', 0, false);
            if (sep <= 0) {
                continue;
            }
            String partKey = part.substring(0, sep);
            if (!Intrinsics.areEqual(partKey, key)) {
                continue;
            }

            // Decoding turns "%3B" into ";" and then "%25" into "%", so "%253B" ends up as the
            // literal "%3B". Example: specs "a=1;b=x%3By" with key "b" gives "x;y".
            String value = part.substring(sep + 1);
            String decoded = StringsKt.replace(StringsKt.replace(value, "%3B", ";", false), "%25", "%", false);
            // The first part whose key matches ends the search. If its value decodes to empty, the
            // result stays null and later parts for the same key are never read.
            result = decoded.length() > 0 ? decoded : result;
            break;
        }

        return result;
    }

    /**
     * SYMBOLS takes the symbolsRow lists and every other page takes the moreSymbolsRow lists. The
     * three rows are returned in order, with a backspace of width 1.0 added to the end of the
     * third.
     */
    public static ArrayList symbolRows(KeyboardSettings settings, KeyboardPage page) {
        Triple rows;
        if (page == KeyboardPage.SYMBOLS) {
            rows = new Triple(KeyCharData.symbolsRow1, KeyCharData.symbolsRow2, KeyCharData.symbolsRow3);
        } else {
            rows = new Triple(KeyCharData.moreSymbolsRow1, KeyCharData.moreSymbolsRow2, KeyCharData.moreSymbolsRow3);
        }
        List first = (List) rows.getFirst();
        List second = (List) rows.getSecond();
        List third = (List) rows.getThird();
        ArrayList result = new ArrayList<>(3);
        result.add(new KeyRow(symbolKeys(settings, first)));
        result.add(new KeyRow(symbolKeys(settings, second)));
        ArrayList lastRow = new ArrayList<>(third.size() + 1);
        CollectionsKt.addAll(lastRow, symbolKeys(settings, third));
        lastRow.add(backspaceKey(1.0f));
        result.add(new KeyRow(lastRow));
        return result;
    }

    /**
     * An alternate always becomes the long-press text when it is present, but it shows as the hint
     * only while secondary characters are on.
     */
    public static final ArrayList symbolKeys(KeyboardSettings settings, List symbols) {
        ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(symbols, 10));
        for (SymbolDef symbol : (List<SymbolDef>) symbols) {
            String id = "sym_" + symbol.symbol;
            KeyType kind = KeyType.CHAR;
            String label = symbol.symbol;
            boolean showSecondary = settings.isShowSecondaryChars();
            String alternate = symbol.alternate;
            String hint = showSecondary ? alternate : null;
            TextAction action = new TextAction(symbol.symbol);
            TextAction longPress = alternate != null ? new TextAction(alternate) : null;
            keys.add(new KeyDef(id, kind, label, hint, action, longPress, null, null, 0.0f, false, null, null, null, 8128));
        }
        return keys;
    }

    /**
     * SYMBOLS and SYMBOLS2 take the second branch; every other page gets the letters-style bottom
     * row.
     */
    public final KeyRow buildKeyboardRow(Language language, KeyboardPage keyboardPage, KeyboardSettings settings, EditorKind editorKind) {
        String persianDigits = "\u06f1\u06f2\u06f3";
        if (keyboardPage != KeyboardPage.SYMBOLS && keyboardPage != KeyboardPage.SYMBOLS2) {
            KeyDef firstKey;
            ArrayList keys = new ArrayList(8);
            // For NUMBER and PHONE editors on the LETTERS page, the page toggle is replaced by a
            // key to NUMBERS, labelled with digits for EN, AR or the persianDigits default.
            boolean numberMode = editorKind == EditorKind.NUMBER || editorKind == EditorKind.PHONE;

            // The toggle narrows from 1.6 to 1.3 when an emoji key is added to the row.
            float toggleWidth = settings.isBottomEmojiEnabled() ? 1.3f : 1.6f;
            if (numberMode && keyboardPage == KeyboardPage.LETTERS) {
                firstKey = new KeyDef("to_numpad", KeyType.MODIFIER, language == Language.EN ? "123" : language == Language.AR ? "\u0661\u0662\u0663" : persianDigits, null, new PageAction(KeyboardPage.NUMBERS), null, null, null, toggleWidth, false, null, null, null, 7912);
            } else {
                KeyDef toggle = toggleKey(language, keyboardPage);
                // Same toggle key, resized to this row's width
                firstKey = new KeyDef(toggle.keyId, toggle.keyType, toggle.primaryLabel, toggle.secondaryLabel, toggle.action, toggle.longPressAction, toggle.doubleTapText, toggle.multiTapChars, toggleWidth, toggle.repeatable, toggle.popupChars, toggle.icon, toggle.hintIcon);
            }
            keys.add(firstKey);

            if (settings.isBottomEmojiEnabled()) {
                String emojiHint = language != Language.EN ? "\u060c" : ",";
                keys.add(new KeyDef("emoji", KeyType.ACTION, null, emojiHint, EmojiAction.INSTANCE, new TextAction(emojiHint), null, null, 0.0f, false, null, "ic_emoji", null, 6084));
            }

            // The language key and the dot key sit on opposite sides of space, and
            // isLangKeyOnRight swaps them. Example with the language key on the left, dot and
            // extra on and emoji off: toggle, lang, space, extra, dot, enter.
            if (!settings.isLangKeyOnRight()) {
                keys.add(new KeyDef("lang", KeyType.MODIFIER, null, null, LanguageCycleAction.INSTANCE, null, null, null, 1.1f, false, null, "ic_globe", null, 5868));
            } else if (settings.isBottomDotEnabled()) {
                keys.add(dotKey(language, settings));
            }
            keys.add(spaceKey(language, settings));
            if (settings.isBottomExtraEnabled()) {
                String extra = language == Language.EN ? settings.getBottomExtraCharEn() : settings.getBottomExtraChar();
                if (StringsKt.isBlank(extra)) {
                    extra = language == Language.EN ? "." : "\u0640";
                }
                String extraLabel = Intrinsics.areEqual(extra, "\u0640") ? "\u0640\u0640" : extra;
                Iterable extraPopup = language == Language.EN
                        ? ArraysKt.asList(new String[]{".", ",", "@", "?", "!", "#", "$", "%", "&", "-", "_", ":", ";", "'"})
                        : ArraysKt.asList(new String[]{"\u0640", "@", "\u061f", "?", "!", "#", "$", "%", "&", "-", "_", "\u060c", ":", "\u061b"});
                // The popup is the fixed set without the chosen character, followed by that
                // character last; EN with "@" ends its popup with "@".
                ArrayList filtered = new ArrayList();

                for (Object obj : extraPopup) {
                    String it = (String) obj;
                    if (!Intrinsics.areEqual(it, extra)) {
                        filtered.add(obj);
                    }
                }

                keys.add(new KeyDef("bottom_extra", KeyType.CHAR, extraLabel, null, new TextAction(extra), null, null, null, 0.0f, false, CollectionsKt.plus(filtered, CollectionsKt.listOf(extra)), null, null, 7144));
            }

            if (settings.isLangKeyOnRight()) {
                keys.add(new KeyDef("lang", KeyType.MODIFIER, null, null, LanguageCycleAction.INSTANCE, null, null, null, 1.1f, false, null, "ic_globe", null, 5868));
            } else if (settings.isBottomDotEnabled()) {
                keys.add(dotKey(language, settings));
            }

            keys.add(enterKey(this));
            return new KeyRow(keys);
        } else {
            String commaChar;
            String altCommaChar;

            // The second toggle flips between SYMBOLS and SYMBOLS2. Its label is "=\<" on SYMBOLS
            // and persianDigits on SYMBOLS2, whatever the language.
            KeyboardPage otherPage = keyboardPage == KeyboardPage.SYMBOLS ? KeyboardPage.SYMBOLS2 : KeyboardPage.SYMBOLS;
            String toggleLabel = keyboardPage == KeyboardPage.SYMBOLS ? "=\\<" : persianDigits;
            KeyDef symbolToggle = new KeyDef("sym_toggle", KeyType.MODIFIER, toggleLabel, null, new PageAction(otherPage), null, null, null, 1.2f, false, null, null, null, 7912);

            if (language != Language.EN) {
                commaChar = "\u060C";
            } else {
                commaChar = ",";
            }

            if (language != Language.EN) {
                altCommaChar = ",";
            } else {
                altCommaChar = "\u060C";
            }

            // toggleKey leads back to LETTERS because this page is not LETTERS. The dot key is
            // always present here, whatever isBottomDotEnabled says.
            return new KeyRow(ArraysKt.asList(new KeyDef[]{
                    toggleKey(language, keyboardPage),
                    symbolToggle,
                    new KeyDef("comma", KeyType.CHAR, commaChar, altCommaChar, new TextAction(commaChar), new TextAction(altCommaChar), null, null, 0.0f, false, null, null, null, 8128),
                    spaceKey(language, settings),
                    dotKey(language, settings),
                    enterKey(this)
            }));
        }

    }

    /**
     * Appends a row only for EMAIL or URL editors and leaves rows unchanged otherwise. EMAIL first
     * adds "@" and a mail-domain key, then both kinds get _, -, . and ".com". The row is built
     * with 0.85f as its second argument.
     */
    public final void addEmailUrlKeys(ArrayList rows, EditorKind editorKind) {
        if (editorKind == EditorKind.EMAIL || editorKind == EditorKind.URL) {
            ArrayList keys = new ArrayList(5);
            if (editorKind == EditorKind.EMAIL) {
                keys.add(domainKey("@", "@", 1.0f));
                keys.add(domainKey("gmail.com", "gmail", 1.6f));
            }

            keys.add(domainKey("_", "_", 1.0f));
            keys.add(domainKey("-", "-", 1.0f));
            keys.add(domainKey(".", ".", 1.0f));
            keys.add(domainKey(".com", ".com", 1.6f));
            rows.add(new KeyRow(keys, 0.85f));
        }

    }
}
