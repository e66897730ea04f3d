/*
 * Builds a keyboard layout settings screen inside the LinearLayout passed to bindContent. It adds
 * a vendor row, bottom-row switches and character pickers, one row per Persian and English letter,
 * and a reset row. Per-letter overrides are kept in KeyboardSettings as strings of ';'-separated
 * 'key=value' entries. parseEntries decodes such a string, getEntryValue reads one letter's value
 * and updateEntry writes one back. createKeyRow summarises a letter's main characters, second
 * characters and words, and hands the letter and settings to the row's click handler.
 */
package app.core;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ir.zalleria.keyboard.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class KeyLayoutSettingsFragment extends RepoFragment {
    /**
     * Fixed order of the 32 letters that get their own row in the second-characters card;
     * ArraysKt.asList wraps the array, so the list has a fixed size.
     */
    public final List persianLetters = ArraysKt.asList(new String[]{"\u0636", "\u0635", "\u062b", "\u0642", "\u0641", "\u063a", "\u0639",
            "\u0647", "\u062e", "\u062d", "\u062c", "\u0634", "\u0633", "\u06cc", "\u0628", "\u0644", "\u0627",
            "\u062a", "\u0646", "\u0645", "\u06a9", "\u06af", "\u0638", "\u0637", "\u0698", "\u0632", "\u0631",
            "\u0630", "\u062f", "\u067e", "\u0648", "\u0686"});
    /**
     * Filled by the constructor with one single-character string per character of the
     * keyboard-order string: 26 entries, from "q" to "m".
     */
    public final ArrayList englishLetters;

    public KeyLayoutSettingsFragment() {
        // Capacity equals the string length, so the 26 additions never resize the list.
        ArrayList letters = new ArrayList("qwertyuiopasdfghjklzxcvbnm".length());
        for (int i = 0; i < "qwertyuiopasdfghjklzxcvbnm".length(); i++) {
            letters.add(String.valueOf("qwertyuiopasdfghjklzxcvbnm".charAt(i)));
        }
        englishLetters = letters;
    }

    // Sets or removes one key in a ";"-separated "key=value" string and re-encodes the non-empty entries.
    public static final String updateEntry(KeyLayoutSettingsFragment fragment, String encoded, String key, String value) {
        // Parsing keeps insertion order, so untouched keys are written back in their original
        // order and an updated key keeps its position; a key not seen before is appended.
        LinkedHashMap entries = parseEntries(encoded);
        // An empty value deletes the key instead of storing 'key='; e.g. key 'a' with value ''
        // turns 'a=x;b=y' into just the b entry.
        if (value.length() == 0) {
            entries.remove(key);
        } else {
            entries.put(key, value);
        }
        Iterable entrySet = entries.entrySet();
        ArrayList nonEmptyEntries = new ArrayList();
        // Empty values are filtered again because parseEntries keeps parts such as 'c=' as an
        // empty value.
        for (Object entry : entrySet) {
            if (((CharSequence) ((Map.Entry) entry).getValue()).length() > 0) {
                nonEmptyEntries.add(entry);
            }
        }
        // Entries are joined with ';', with no prefix or suffix, and a limit of -1 means no
        // truncation; the KeyedCallback built with 3 renders each entry.
        return CollectionsKt.joinToString(nonEmptyEntries, ";", "", "", -1, "...", new KeyedCallback(fragment, 3));
    }

    /**
     * Returns null both when the letter has no entry and when its value is empty, so callers need
     * to test only for null.
     */
    public static String getEntryValue(String encoded, String key) {
        String value = (String) parseEntries(encoded).get(key);
        return value == null || value.length() <= 0 ? null : value;
    }

    /**
     * Decodes into an ordered map; an empty input returns an empty map without splitting.
     */
    public static LinkedHashMap parseEntries(String encoded) {
        LinkedHashMap entries = new LinkedHashMap();
        if (encoded.length() == 0) {
            return entries;
        }
        // Limit 0 returns every part, including empty ones from doubled or trailing ';'; those
        // have no '=' and are skipped below.
        List parts = StringsKt.split(encoded, new String[]{";"}, false, 0);
        int size = parts.size();
        for (int i = 0; i < size; i++) {
            String part = (String) parts.get(i);
            int separatorIndex = StringsKt.indexOf(part, '=', 0, false);
            // '=' must come after at least one character: 'a=b' gives key 'a' and value 'b', while
            // '=b' and parts without '=' are dropped. Only the first '=' splits, so 'a=b=c' gives
            // value 'b=c'. A repeated key keeps its last value.
            if (separatorIndex > 0) {
                String key = part.substring(0, separatorIndex);
                String value = part.substring(separatorIndex + 1);
                // '%3B' is unescaped before '%25', so a stored '%253B' becomes '%3B' and not ';'.
                entries.put(key, StringsKt.replace(StringsKt.replace(value, "%3B", ";", false), "%25", "%", false));
            }
        }
        return entries;
    }

    /**
     * The side padding is used in pixels as given. The top padding is 10 dp truncated to whole
     * pixels, e.g. density 2.75 gives 27 px, and the bottom padding is zero.
     */
    public static final TextView createHintLabel(Context context, int horizontalPadding, float density, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(12.0F);
        view.setPadding(horizontalPadding, (int) (10 * density), horizontalPadding, 0);
        view.setAlpha(0.7F);
        return view;
    }

    /**
     * A null value shows as empty text.
     */
    public static final EditText createTextInput(Context context, int horizontalPadding, float density, String hint, String value) {
        EditText text = new EditText(context);
        text.setText(value == null ? "" : value);
        text.setHint(hint);
        // Plain text input.
        text.setInputType(InputType.TYPE_CLASS_TEXT);
        // 10 dp truncated to whole pixels, e.g. density 2.0 gives 20 px, used for both top and
        // bottom.
        int verticalPadding = (int) (10 * density);
        text.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        return text;
    }

    /**
     * Appends every section to layout in display order. Each row shows the settings values read
     * during this call, and nothing here updates those views afterwards.
     */
    @Override
    public final void bindContent(LinearLayout layout, KeyboardSettings settings) {
        Context context = requireContext();
        String baseLayoutTitle = getString(R.string.keyed_base_layout);
        layout.addView(SettingsHelper.createSectionHeader(context, baseLayoutTitle));
        ViewGroup layoutCard = SettingsHelper.createCardLayout(context);
        layout.addView(layoutCard);
        String vendorTitle = getString(R.string.appr_vendor_order);
        layoutCard.addView(SettingsHelper.createSettingRow(context, vendorTitle, null, vendorName(settings.getLayoutVendor()), null, true,
                new CharPickerAction(context, this, settings, 1), 20));
        String bottomRowTitle = getString(R.string.keyed_bottom_row);
        layout.addView(SettingsHelper.createSectionHeader(context, bottomRowTitle));
        ViewGroup bottomRowCard = SettingsHelper.createCardLayout(context);
        layout.addView(bottomRowCard);
        String emojiKeyTitle = getString(R.string.keyed_emoji_key);
        bottomRowCard.addView(SettingsHelper.createSwitchRow(context, emojiKeyTitle, getString(R.string.keyed_emoji_key_sub),
                settings.isEmojiKeyEnabled(), new KeyedCallback(this, 0)));
        bottomRowCard.addView(SettingsHelper.createDivider(context));
        String dotKeyTitle = getString(R.string.keyed_dot_key);
        bottomRowCard.addView(SettingsHelper.createSwitchRow(context, dotKeyTitle, getString(R.string.keyed_dot_key_sub),
                settings.isDotKeyEnabled(), new KeyedCallback(this, 1)));
        bottomRowCard.addView(SettingsHelper.createDivider(context));
        String dotCharTitle = getString(R.string.keyed_dot_char);
        String dotChar = settings.getDotChar();
        // isBlank treats an empty or whitespace-only value as unset, so the row shows '.' instead
        // of empty text.
        bottomRowCard.addView(SettingsHelper.createSettingRow(context, dotCharTitle, null, StringsKt.isBlank(dotChar) ? "." : dotChar, null, true,
                new CharPickerAction(context, this, settings, 2), 20));
        bottomRowCard.addView(SettingsHelper.createDivider(context));
        String spaceCharTitle = getString(R.string.keyed_space_char);
        String spaceChar = settings.getSpaceChar();
        // Same fallback as the dot row: e.g. a stored single space is displayed as '.'.
        bottomRowCard.addView(SettingsHelper.createSettingRow(context, spaceCharTitle, null, StringsKt.isBlank(spaceChar) ? "." : spaceChar, null, true,
                new CharPickerAction(context, this, settings, 3), 20));
        bottomRowCard.addView(SettingsHelper.createDivider(context));
        String extraKeyTitle = getString(R.string.keyed_extra_key);
        bottomRowCard.addView(SettingsHelper.createSwitchRow(context, extraKeyTitle, getString(R.string.keyed_extra_key_sub),
                settings.isExtraKeyEnabled(), new KeyedCallback(this, 2)));
        // The two extra-character rows, each preceded by a divider, are added only when the extra
        // key was enabled at the time this method ran.
        if (settings.isExtraKeyEnabled()) {
            bottomRowCard.addView(SettingsHelper.createDivider(context));
            String extraCharTitle = getString(R.string.keyed_extra_char);
            // One specific stored character is shown by a localized name instead of its glyph; any
            // other value is shown as stored, even if blank.
            bottomRowCard.addView(SettingsHelper.createSettingRow(context, extraCharTitle, null,
                    Intrinsics.areEqual(settings.getExtraChar(), "\u0640") ? getString(R.string.keyed_kashida_name) : settings.getExtraChar(),
                    null, true, new CharPickerAction(context, this, settings, 4), 20));
            bottomRowCard.addView(SettingsHelper.createDivider(context));
            String extraCharEnTitle = getString(R.string.keyed_extra_char_en);
            String extraCharEn = settings.getExtraCharEn();
            bottomRowCard.addView(SettingsHelper.createSettingRow(context, extraCharEnTitle, null, StringsKt.isBlank(extraCharEn) ? "." : extraCharEn, null, true,
                    new CharPickerAction(context, this, settings, 0), 20));
        }
        String secondCharsTitle = getString(R.string.keyed_second_chars);
        layout.addView(SettingsHelper.createSectionHeader(context, secondCharsTitle));
        // NOKIA_OLD gets a single note row with a no-op listener in place of the 32 Persian letter
        // rows; the English card below is built for every vendor.
        if (settings.getLayoutVendor() == KeyboardVendor.NOKIA_OLD) {
            ViewGroup noteCard = SettingsHelper.createCardLayout(context);
            layout.addView(noteCard);
            String t9Note = getString(R.string.keyed_t9_note);
            noteCard.addView(SettingsHelper.createSettingRow(context, t9Note, null, null, null, false, NoOpListeners.IGNORE, 56));
        } else {
            ViewGroup persianCard = SettingsHelper.createCardLayout(context);
            layout.addView(persianCard);
            Iterator iterator = persianLetters.iterator();
            int index = 0;
            // Dividers go only between rows (index > 0), so n letters get n - 1 dividers. Each
            // divider is 1 dp high, spans the width and has 16 dp side margins.
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE; throwIndexOverflow
                // throws, so the throw after it is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String letter = (String) item;
                if (index > 0) {
                    View divider = new View(context);
                    divider.setBackgroundColor(ContextCompat.getColor(context, R.color.typa_divider));
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyLayoutHelpers.dpToPx(context, 1));
                    float margin = 16;
                    params.setMargins(KeyLayoutHelpers.dpToPx(context, margin), 0, KeyLayoutHelpers.dpToPx(context, margin), 0);
                    divider.setLayoutParams(params);
                    persianCard.addView(divider);
                }
                persianCard.addView(createKeyRow(settings, letter));
                index = nextIndex;
            }
        }
        String secondCharsEnTitle = getString(R.string.keyed_second_chars_en);
        layout.addView(SettingsHelper.createSectionHeader(context, secondCharsEnTitle));
        ViewGroup englishCard = SettingsHelper.createCardLayout(context);
        layout.addView(englishCard);
        int index = 0;
        // Uses the same row-and-divider pattern as the Persian card: 26 English rows with 25
        // dividers.
        for (Object item : englishLetters) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String letter = (String) item;
            if (index > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(ContextCompat.getColor(context, R.color.typa_divider));
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyLayoutHelpers.dpToPx(context, 1));
                float margin = 16;
                params.setMargins(KeyLayoutHelpers.dpToPx(context, margin), 0, KeyLayoutHelpers.dpToPx(context, margin), 0);
                divider.setLayoutParams(params);
                englishCard.addView(divider);
            }
            englishCard.addView(createKeyRow(settings, letter));
            index = nextIndex;
        }
        ViewGroup resetCard = SettingsHelper.createCardLayout(context);
        layout.addView(resetCard);
        String resetTitle = getString(R.string.keyed_reset);
        // Tapping the reset row runs the SettingsActionLambda built with 6.
        resetCard.addView(SettingsHelper.createSettingRow(context, resetTitle, getString(R.string.keyed_reset_sub), null, null, false,
                new SettingsActionLambda(context, 6, this), 56));
    }

    /**
     * Builds one letter's row: the title comes from a format string filled with the letter, and
     * the summary combines up to three overrides in the fixed order main, second, words. A tap
     * goes to a LanguageChooser that holds this letter and the settings.
     */
    public final LinearLayout createKeyRow(KeyboardSettings keyboardSettings, String letter) {
        Context hostContext = requireContext();
        String title = getResources().getString(R.string.keyed_key_label, letter);
        String mainChars = getEntryValue(keyboardSettings.getCustomMainChars(), letter);
        String secondChars = getEntryValue(keyboardSettings.getCustomSecondChars(), letter);
        String words = getEntryValue(keyboardSettings.getCustomWords(), letter);
        // Each override present adds one piece with its own marker prefix, and words are enclosed
        // between two marks; e.g. main 'ab' plus words 'hi' give two pieces.
        StepList stepList = new StepList();
        if (mainChars != null) {
            stepList.add("\u2192".concat(mainChars));
        }
        if (secondChars != null) {
            stepList.add("\u2027".concat(secondChars));
        }
        if (words != null) {
            stepList.add("\u00ab" + words + "\u00bb");
        }
        List builtList = KeyLayoutHelpers.buildChecked(stepList);
        // Pieces are joined by two spaces with no limit. With no overrides the summary is a single
        // placeholder character instead of empty text.
        return SettingsHelper.createSettingRow(hostContext, title, null, builtList.isEmpty() ? "\u2014" : CollectionsKt.joinToString(builtList, "  ", "", "", -1, "...", null), null, false, new LanguageChooser(this, letter, keyboardSettings, 1), 52);
    }

    public final String vendorName(KeyboardVendor vendor) {
        int resId;
        // Each case shown maps to a vendor string; a value without a case throws
        // NoWhenBranchMatchedException, and a null vendor throws NullPointerException at the
        // switch.
        switch (vendor) {
            case GOOGLE:
                resId = R.string.vendor_google;
                break;
            case SAMSUNG:
                resId = R.string.vendor_samsung;
                break;
            case SONY:
                resId = R.string.vendor_sony;
                break;
            case HUAWEI:
                resId = R.string.vendor_huawei;
                break;
            case NOKIA_OLD:
                resId = R.string.vendor_nokia_old;
                break;
            case HTC:
                resId = R.string.vendor_htc;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return getString(resId);
    }
}
