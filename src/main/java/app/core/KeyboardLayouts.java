package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds keyboard rows used for each keyboard mode.
 */
public final class KeyboardLayouts {

    /**
     * Shared instance; buildKeyboardRow and addEmailUrlKeys are instance methods, while every key
     * factory here is static.
     */
    public static final KeyboardLayouts instance = new KeyboardLayouts();

    /**
     * Maps integer action codes 6 to 9 to the icon and action shown for that code; codes outside
     * this range have no entry.
     */
    public static final Map iconsByCode = ArrayUtils.mapOf(new ObjectPair[]{
            new ObjectPair(6, new ActionIcon(SelectAllAction.INSTANCE, "ic_select_all")),
            new ObjectPair(7, new ActionIcon(CopyAction.INSTANCE, "ic_copy")),
            new ObjectPair(8, new ActionIcon(PasteAction.INSTANCE, "ic_paste")),
            new ObjectPair(9, new ActionIcon(ClipboardAction.INSTANCE, "ic_clipboard"))
    });

    /** Grouped characters, one list per key. */
    public static final List t9CharGroups = CollectionHelpers.listOf(new List[]{
            CollectionHelpers.listOf(new String[]{".", "\u060c", "\u061f", "!"}),
            CollectionHelpers.listOf(new String[]{"\u0628", "\u067e", "\u062a", "\u062b"}),
            CollectionHelpers.listOf(new String[]{"\u0627", "\u0622", "\u0623", "\u0625", "\u0624", "\u0626", "\u0621"}),
            CollectionHelpers.listOf(new String[]{"\u0633", "\u0634", "\u0635", "\u0636"}),
            CollectionHelpers.listOf(new String[]{"\u062f", "\u0630", "\u0631", "\u0632", "\u0698"}),
            CollectionHelpers.listOf(new String[]{"\u062c", "\u0686", "\u062d", "\u062e"}),
            CollectionHelpers.listOf(new String[]{"\u0646", "\u0648", "\u0647", "\u06cc"}),
            CollectionHelpers.listOf(new String[]{"\u0641", "\u0642", "\u06a9", "\u06af", "\u0644", "\u0645"}),
            CollectionHelpers.listOf(new String[]{"\u0637", "\u0638", "\u0639", "\u063a"})
    });

    /**
     * Any page other than LETTERS gets the "back to letters" key, so both symbol pages and the
     * number pad switch straight to LETTERS.
     */
    public static KeyDef toggleKey(Language lang, KeyboardPage p) {
        String toggleLabel;
        if (p == KeyboardPage.LETTERS) {
            switch (lang) {
                case EN:
                    toggleLabel = "?123";
                    break;
                case AR:
                    toggleLabel = "\u061f\u0661\u0662\u0663";
                    break;
                // Every language except EN and AR, Persian and Kurdish included, uses Extended
                // Arabic-Indic digits in the label.
                default:
                    toggleLabel = "\u061f\u06f1\u06f2\u06f3";
                    break;
            }
            // Width 1.3 is the default; buildKeyboardRow rebuilds this key with its own row width.
            return new KeyDef("to_symbols", KeyKind.MODIFIER, toggleLabel, null, new SwitchPageAction(KeyboardPage.SYMBOLS), null, null, null, 1.3f, false, null, null, null, 7912);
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
            return new KeyDef("to_letters", KeyKind.MODIFIER, toggleLabel, null, new SwitchPageAction(KeyboardPage.LETTERS), null, null, null, 1.3f, false, null, null, null, 7912);
        }

    }

    public static KeyDef enterKey(KeyboardLayouts layouts) {
        return new KeyDef("enter", KeyKind.ACTION, null, null, EnterAction.INSTANCE, EnterLongPressAction.INSTANCE, null, null, 1.6f, false, null, "ic_enter", null, 5836);
    }

    /**
     * The id is "dom_" plus the committed text, so two domain keys with the same value in one row
     * share an id.
     */
    public static KeyDef domainKey(String value, String label, float width) {
        return new KeyDef("dom_".concat(value), KeyKind.CHAR, label, null, new CommitTextAction(value), null, null, null, width, false, null, null, null, 7912);
    }

    public static KeyDef spaceKey(Language lang, KeyboardSettings settings) {
        String label;
        String longPressChar = settings.getSpaceLongPressChar();
        // A blank setting falls back to "."; the same string is both the long-press commit and the
        // single popup entry.
        if (StringUtils.isBlank(longPressChar)) {
            longPressChar = ".";
        }
        String longPress = longPressChar;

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
            // Only FA, EN, KU and AR have a label; adding a Language value without a case here
            // makes this throw.
            default:
                throw new UnhandledBranchException(0);
        }

        // Width is the setting scale times 3.5, clamped to 1.5 to 7.0, so a scale of 1.0 gives 3.5
        // and a scale of 3.0 is capped at 7.0.
        return new KeyDef("space", KeyKind.CHAR, label, null, SpaceAction.INSTANCE, new CommitTextAction(longPress), null, null, RuntimeChecks.coerceIn(settings.getSpaceWidthScale() * 3.5f, 1.5f, 7.0f), false, CollectionHelpers.singleItemList(longPress), null, null, 6856);
    }

    public static KeyDef backspaceKey(float width) {
        return new KeyDef("backspace", KeyKind.ACTION, null, null, BackspaceAction.INSTANCE, null, null, null, width, true, null, "ic_backspace", null, 5356);
    }

    public static KeyDef dotKey(Language lang, KeyboardSettings settings) {
        String hint;
        List popup;
        CommitTextAction longPress;
        String str = settings.getBottomDotChar();
        // A blank setting falls back to "."; the chosen character is both the label and the
        // committed text.
        if (StringUtils.isBlank(str)) {
            str = ".";
        }
        String mainDot2 = str;
        boolean notEnglish = lang != Language.EN;
        // The hint appears only when secondary characters are shown, but the long-press and popup
        // below are always set.
        if (settings.isShowSecondaryChars()) {
            hint = notEnglish ? "\u25cc\u064e" : "!";
        } else {
            hint = null;
        }
        if (notEnglish) {
            longPress = new CommitTextAction("\u060c");
        } else {
            longPress = new CommitTextAction("!");
        }
        if (notEnglish) {
            popup = KeyCharData.persianDotPopup;
        } else {
            popup = CollectionHelpers.listOf(new String[]{",", "?", "!", ":", ";", "\u2026", "'", "\"", "-", "_"});
        }
        // Width 0.0 here, as in the other character keys that pass 0.0.
        return new KeyDef("dot", KeyKind.CHAR, mainDot2, hint, new CommitTextAction(mainDot2), longPress, null, null, 0.0f, false, popup, null, null, 7104);
    }

    /**
     * The popup lists, in order and without repeats: custom word, custom second char, base
     * mapping, then the remaining popup family from KeyCharData. For example, if sc equals base,
     * base is skipped so it appears once.
     */
    public static final KeyDef farsiKey(KeyboardSettings settings, FarsiLayout farsi, String l) {
        String base = (String) farsi.charMap.get(l);
        // The double-tap character is looked up only when the setting is on; otherwise the key has
        // none.
        String dt = settings.isDoubleTapKeys() ? (String) KeyCharData.farsiDoubleTap.get(l) : null;
        String sc = findOverride(settings.getCustomSecondChars(), l);
        String mc = findOverride(settings.getCustomMainChars(), l);
        String cw = findOverride(settings.getCustomWords(), l);
        // A custom main character replaces the label and the committed text, but l still keys
        // every lookup and the id.
        String label = mc == null ? l : mc;
        List arFam = (List) KeyCharData.farsiPopups.get(l);
        if (arFam == null) arFam = EmptyItemList.INSTANCE;
        StepList mt = new StepList();
        if (cw != null) mt.add(cw);
        if (sc != null && !RuntimeChecks.areEqual(sc, cw)) mt.add(sc);
        if (base != null && !RuntimeChecks.areEqual(base, cw) && !RuntimeChecks.areEqual(base, sc)) mt.add(base);
        ArrayList destination = new ArrayList();
        // Family entries already shown as sc, cw or base are dropped so none appear twice in the
        // popup.
        for (Object obj : arFam) {
            String it = (String) obj;
            if (!RuntimeChecks.areEqual(it, sc) && !RuntimeChecks.areEqual(it, cw) && !RuntimeChecks.areEqual(it, base)) {
                destination.add(obj);
            }
        }
        ArrayList familyToAppend = destination;
        mt.addAll(familyToAppend);
        StepList popup = CollectionHelpers.buildList(mt);
        // With secondary characters on, the hint is the first non-null of sc, base and the first
        // family entry; with them off it is null.
        return new KeyDef(Strings.prefixed("fa_", l), KeyKind.CHAR, label, settings.isShowSecondaryChars() ? sc == null ? base == null ? (String) ListUtils2.firstOrNull(arFam) : base : sc : null, new CommitTextAction(label), null, dt, null, 0.0f, false, popup, null, null, 7072);
    }

    public static KeyDef kurdishKey(String l) {
        List<String> popup = (List<String>) KeyCharData.kurdishPopups.get(l);
        if (popup == null) {
            popup = EmptyItemList.INSTANCE;
        }
        return new KeyDef(Strings.prefixed("ku_", l), KeyKind.CHAR, l, (String) ListUtils2.firstOrNull(popup), new CommitTextAction(l), null, null, null, 0.0f, false, popup, null, null, 7136);
    }

    /**
     * The label joins all characters with spaces; a tap commits only the first, and the full list
     * goes to the multi-tap slot. An empty list fails in first().
     */
    public static KeyDef t9Key(int id, List chars) {
        return new KeyDef(Strings.prefixedNumber("t9_", id), KeyKind.CHAR, ListUtils2.joinToString(chars, " ", null, null, null, 62), null, new CommitTextAction((String) ListUtils2.first(chars)), null, null, chars, 0.0f, false, null, null, null, 8040);
    }

    /**
     * The long-press action exists only when p2 is non-null; p2 also serves as the hint.
     */
    public static KeyDef padKey(String p1, String p2) {
        return new KeyDef(Strings.prefixed("pad_", p1), KeyKind.CHAR, p1, p2, new CommitTextAction(p1), p2 != null ? new CommitTextAction(p2) : null, null, null, 0.0f, false, null, null, null, 8128);
    }

    public static KeyDef paddingSymbolKey(String s, boolean modifier) {
        return new KeyDef("padsym_".concat(s), modifier ? KeyKind.MODIFIER : KeyKind.CHAR, s, null, new CommitTextAction(s), null, null, null, 0.0f, false, null, null, null, 8168);
    }

    public static KeyDef characterKey(String s) {
        List<String> popup = (List<String>) KeyCharData.arabicPopups.get(s);
        if (popup == null) {
            popup = EmptyItemList.INSTANCE;
        }
        List<String> popup2 = popup;
        // The first popup entry doubles as the hint; a character with no popup entry gets an empty
        // list and no hint.
        return new KeyDef(Strings.prefixed("ar_", s), KeyKind.CHAR, s, (String) ListUtils2.firstOrNull(popup2), new CommitTextAction(s), null, null, null, 0.0f, false, popup2, null, null, 7136);
    }

    public static final KeyDef gapKey(String key) {
        return new KeyDef("gap_".concat(key), KeyKind.SPACER, null, null, null, null, null, null, 0.5f, false, null, null, null, 7932);
    }

    /**
     * Overrides are looked up by the unshifted base key, so custom characters apply in both shift
     * states.
     */
    public static final ArrayList buildEnglishKeys(boolean shift, KeyboardSettings settings, List englishKeys) {
        ArrayList destination = new ArrayList<>(ArrayUtils.sizeOrDefault(englishKeys));
        for (String base : (List<String>) englishKeys) {
            String baseOverride = findOverride(settings.getCustomMainChars(), base);
            String main = baseOverride == null ? base : baseOverride;
            // Only single-character mains are uppercased under shift; multi-character overrides
            // such as words keep their case.
            if (shift && main.length() == 1) {
                main = main.toUpperCase(Locale.ROOT);
            }

            String second = findOverride(settings.getCustomSecondChars(), base);
            String word = findOverride(settings.getCustomWords(), base);
            StepList mt = new StepList();
            if (word != null) {
                mt.add(word);
            }
            // A second char equal to the custom word is not added twice.
            if (second != null && !RuntimeChecks.areEqual(second, word)) {
                mt.add(second);
            }

            mt = CollectionHelpers.buildList(mt);
            destination.add(new KeyDef(Strings.prefixed("en_", base), KeyKind.CHAR, main, settings.isShowSecondaryChars() ? second : null, new CommitTextAction(main), null, null, null, 0.0f, false, mt, null, null, 7136));
        }

        return destination;
    }

    /**
     * specs is a ";"-separated list of key=value pairs. In values, "%3B" stands for ";" and "%25"
     * for "%". The first pair whose key matches wins. specs must be non-null.
     */
    public static String findOverride(String specs, String key) {
        String str = null;
        if (specs.length() == 0) {
            return null;
        }
        for (String part : (List<String>) StringUtils.split(specs, new String[]{";"})) {
            int sep = StringUtils.indexOf(part, '=', false, 6);
            // A part with no "=", or one starting with "=" (empty key), is skipped.
            if (sep <= 0) {
                continue;
            }
            String k = part.substring(0, sep);
            if (!RuntimeChecks.areEqual(k, key)) {
                continue;
            }

            String v = part.substring(sep + 1);
            // "%3B" is replaced before "%25". So "%253B" decodes to "%3B", not ";".
            String decoded = StringUtils.replace(StringUtils.replace(v, "%3B", ";"), "%25", "%");
            // An empty value for a matching key counts as no override, and the search stops there
            // anyway.
            str = decoded.length() > 0 ? decoded : str;
            break;
        }

        return str;
    }

    /**
     * Three rows; the third always ends with a backspace key of width 1.0. Any page other than
     * SYMBOLS gets the "more symbols" data.
     */
    public static ArrayList symbolRows(KeyboardSettings settings, KeyboardPage page) {
        ListTriple rows;
        if (page == KeyboardPage.SYMBOLS) {
            rows = new ListTriple(KeyCharData.symbolsRow1, KeyCharData.symbolsRow2, KeyCharData.symbolsRow3);
        } else {
            rows = new ListTriple(KeyCharData.moreSymbolsRow1, KeyCharData.moreSymbolsRow2, KeyCharData.moreSymbolsRow3);
        }
        List first = (List) rows.first;
        List second = (List) rows.second;
        List third = (List) rows.third;
        ArrayList result = new ArrayList<>(3);
        result.add(new KeyRow(symbolKeys(settings, first)));
        result.add(new KeyRow(symbolKeys(settings, second)));
        // Capacity leaves room for the backspace key appended after the symbols.
        ArrayList lastRow = new ArrayList<>(third.size() + 1);
        IterableHelpers.addAllTo(symbolKeys(settings, third), lastRow);
        lastRow.add(backspaceKey(1.0f));
        result.add(new KeyRow(lastRow));
        return result;
    }

    public static final ArrayList symbolKeys(KeyboardSettings settings, List symbols) {
        ArrayList keys = new ArrayList<>(ArrayUtils.sizeOrDefault(symbols));
        for (SymbolDef symbol : (List<SymbolDef>) symbols) {
            String id = Strings.prefixed("sym_", symbol.symbol);
            KeyKind kind = KeyKind.CHAR;
            String label = symbol.symbol;
            boolean showSecondary = settings.isShowSecondaryChars();
            String alternate = symbol.alternate;
            String hint = showSecondary ? alternate : null;
            CommitTextAction action = new CommitTextAction(symbol.symbol);
            // Symbols without an alternate get no long-press action and no hint.
            CommitTextAction longPress = alternate != null ? new CommitTextAction(alternate) : null;
            keys.add(new KeyDef(id, kind, label, hint, action, longPress, null, null, 0.0f, false, null, null, null, 8128));
        }
        return keys;
    }

    public final KeyRow buildKeyboardRow(Language language, KeyboardPage keyboardPage, KeyboardSettings settings, EditorKind editorKind) {
        String persianDigits = "\u06f1\u06f2\u06f3";
        // Letters and number pages get the configurable bottom row; both symbol pages get the
        // fixed six-key row in the else branch.
        if (keyboardPage != KeyboardPage.SYMBOLS && keyboardPage != KeyboardPage.SYMBOLS2) {
            KeyDef l;
            ArrayList keys = new ArrayList(8);
            KeyboardPage p = keyboardPage;
            boolean numberMode = editorKind == EditorKind.NUMBER || editorKind == EditorKind.PHONE;

            // The toggle narrows from 1.6 to 1.3 when the emoji key shares the row.
            float f = settings.isBottomEmojiEnabled() ? 1.3f : 1.6f;
            // Number and phone editors on the letters page get a number-pad switch instead of the
            // symbols toggle.
            if (numberMode && p == KeyboardPage.LETTERS) {
                l = new KeyDef("to_numpad", KeyKind.MODIFIER, language == Language.EN ? "123" : language == Language.AR ? "\u0661\u0662\u0663" : persianDigits, null, new SwitchPageAction(KeyboardPage.NUMBERS), null, null, null, f, false, null, null, null, 7912);
            } else {
                KeyDef toggle = toggleKey(language, keyboardPage);
                // Same toggle key, resized to this row's width
                l = new KeyDef(toggle.id, toggle.type, toggle.label, toggle.hint, toggle.action, toggle.longPressAction, toggle.doubleTapChar, toggle.multiTapChars, f, toggle.repeatable, toggle.popupChars, toggle.icon, toggle.description);
            }
            keys.add(l);

            if (settings.isBottomEmojiEnabled()) {
                String ec = language != Language.EN ? "\u060c" : ",";
                keys.add(new KeyDef("emoji", KeyKind.ACTION, null, ec, EmojiAction.INSTANCE, new CommitTextAction(ec), null, null, 0.0f, false, null, "ic_emoji", null, 6084));
            }

            // The language key and the dot key swap sides by setting. Left placement puts the
            // language key before space; right puts the dot there, so each appears once at most.
            if (!settings.isLangKeyOnRight()) {
                keys.add(new KeyDef("lang", KeyKind.MODIFIER, null, null, SwitchLanguageAction.INSTANCE, null, null, null, 1.1f, false, null, "ic_globe", null, 5868));
            } else if (settings.isBottomDotEnabled()) {
                keys.add(dotKey(language, settings));
            }
            keys.add(spaceKey(language, settings));
            if (settings.isBottomExtraEnabled()) {
                String extra = language == Language.EN ? settings.getBottomExtraCharEn() : settings.getBottomExtraChar();
                // A blank extra character falls back to "." for English and tatweel otherwise.
                if (StringUtils.isBlank(extra)) {
                    extra = language == Language.EN ? "." : "\u0640";
                }
                // A lone tatweel is doubled in the label only; it still commits a single tatweel.
                String extraLabel = RuntimeChecks.areEqual(extra, "\u0640") ? "\u0640\u0640" : extra;
                Iterable iterable = language == Language.EN
                        ? CollectionHelpers.listOf(new String[]{".", ",", "@", "?", "!", "#", "$", "%", "&", "-", "_", ":", ";", "'"})
                        : CollectionHelpers.listOf(new String[]{"\u0640", "@", "\u061f", "?", "!", "#", "$", "%", "&", "-", "_", "\u060c", ":", "\u061b"});
                ArrayList filtered = new ArrayList();

                for (Object obj : iterable) {
                    String it = (String) obj;
                    if (!RuntimeChecks.areEqual(it, extra)) {
                        filtered.add(obj);
                    }
                }

                // The popup lists the fixed set without the chosen extra, then the extra itself
                // last.
                keys.add(new KeyDef("bottom_extra", KeyKind.CHAR, extraLabel, null, new CommitTextAction(extra), null, null, null, 0.0f, false, ListUtils2.plus(filtered, CollectionHelpers.singleItemList(extra)), null, null, 7144));
            }

            if (settings.isLangKeyOnRight()) {
                keys.add(new KeyDef("lang", KeyKind.MODIFIER, null, null, SwitchLanguageAction.INSTANCE, null, null, null, 1.1f, false, null, "ic_globe", null, 5868));
            } else if (settings.isBottomDotEnabled()) {
                keys.add(dotKey(language, settings));
            }

            keys.add(enterKey(this));
            return new KeyRow(keys);
        } else {
            String commaChar;
            String altCommaChar;

            KeyboardPage otherPage = keyboardPage == KeyboardPage.SYMBOLS ? KeyboardPage.SYMBOLS2 : KeyboardPage.SYMBOLS;
            // Label shows the page it switches to: digits lead to SYMBOLS, "=\<" leads to
            // SYMBOLS2.
            String toggleLabel = keyboardPage != KeyboardPage.SYMBOLS ? "=\\<" : persianDigits;
            KeyDef symbolToggle = new KeyDef("sym_toggle", KeyKind.MODIFIER, toggleLabel, null, new SwitchPageAction(otherPage), null, null, null, 1.2f, false, null, null, null, 7912);

            Language language3 = Language.EN;
            if (language != language3) {
                commaChar = "\u060C";
            } else {
                commaChar = ",";
            }

            // The alternate comma is always the other script's comma, offered by long-press and
            // shown as the hint.
            if (language != language3) {
                altCommaChar = ",";
            } else {
                altCommaChar = "\u060C";
            }

            KeyKind keyKind2 = KeyKind.CHAR;
            return new KeyRow(CollectionHelpers.listOf(new KeyDef[]{
                    toggleKey(language, keyboardPage),
                    symbolToggle,
                    new KeyDef("comma", keyKind2, commaChar, altCommaChar, new CommitTextAction(commaChar), new CommitTextAction(altCommaChar), null, null, 0.0f, false, null, null, null, 8128),
                    spaceKey(language, settings),
                    dotKey(language, settings),
                    enterKey(this)
            }));
        }

    }

    /**
     * Appends one row at 0.85 height, only for email and URL editors; email also gets "@" and
     * "gmail.com" first.
     */
    public final void addEmailUrlKeys(ArrayList rows, EditorKind editorKind) {
        EditorKind editorKind2 = EditorKind.EMAIL;
        if (editorKind == editorKind2 || editorKind == EditorKind.URL) {
            ArrayList keys = new ArrayList(5);
            if (editorKind == editorKind2) {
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
