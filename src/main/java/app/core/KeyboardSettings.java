/*
 * Holds one immutable snapshot of keyboard preferences: key and font sizing, bottom-row keys and
 * their characters, enabled and default languages, swipe actions, smart-bar buttons, clipboard,
 * sound and vibration options, plus a stored entitlement JSON, its signature, a verify time and a
 * device id. Instances come from the full constructor, from a defaults constructor that fills most
 * values with literals and picks the rest by one bitmask, or from copy, which takes each value
 * either from an argument or from a source instance according to two bitmasks. Every path ends in
 * the full constructor, so its null checks hold for every instance. equals, hashCode and toString
 * walk all fields in declaration order. getVisibleLanguages derives an ordered language list from
 * enabledLanguages.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * No field is reassigned after construction, so changing a setting means building a new instance,
 * usually through copy with the masks described there.
 */
public final class KeyboardSettings {
    private final String themeId;
    /**
     * The only reference field the constructor does not null-check; equals treats two nulls as
     * equal and hashCode gives null a contribution of 0, so the two stay consistent.
     */
    private final Integer customBgColor;
    private final float keyHeightScale;
    private final float keyWidthScale;
    private final float keySpacingScale;
    private final int keyboardBottomOffsetDp;
    private final int keyboardSideMarginDp;
    private final float fontScale;
    private final String fontId;
    private final boolean twoToneKeys;
    private final boolean keyPreviewEnabled;
    /**
     * Read through both getVendorOrder and getLayoutVendor, which return this same value; the
     * defaults constructor always starts it at KeyboardVendor.GOOGLE.
     */
    private final KeyboardVendor vendorOrder;
    private final float spaceWidthScale;
    private final String customSecondChars;
    private final String customMainChars;
    private final String customWords;
    /**
     * copy has no parameter for this value, so a copy keeps the source's value only when mask1 bit
     * 65536 is set.
     */
    private final boolean showKashidaKey;
    /**
     * Read by both isBottomEmojiEnabled and isEmojiKeyEnabled, so the two names always report the
     * same value.
     */
    private final boolean bottomEmojiEnabled;
    private final boolean bottomDotEnabled;
    /**
     * Returned by both getBottomDotChar and getDotChar.
     */
    private final String bottomDotChar;
    /**
     * Returned by both getSpaceLongPressChar and getSpaceChar, despite the different names.
     */
    private final String spaceLongPressChar;
    /**
     * Reported by both isBottomExtraEnabled and isExtraKeyEnabled.
     */
    private final boolean bottomExtraEnabled;
    /**
     * Returned by both getBottomExtraChar and getExtraChar; the English-layout counterpart is the
     * next field, returned by getBottomExtraCharEn and getExtraCharEn.
     */
    private final String bottomExtraChar;
    private final String bottomExtraCharEn;
    private final float oneHandedWidthScale;
    /**
     * getVisibleLanguages reads this set, but only FA, KU and AR in it change that method's
     * output. EN is listed there whether or not the set contains it, and any other value in the
     * set is ignored.
     */
    private final Set<Language> enabledLanguages;
    private final boolean langKeyOnRight;
    private final boolean showNumberRow;
    private final boolean latinDigitsInPersian;
    private final boolean emailWebSensitive;
    private final boolean showSecondaryChars;
    private final boolean preciseTyping;
    private final boolean doubleTapKeys;
    /**
     * The defaults constructor sets 250 when its mask has bit 2, otherwise 0.
     */
    private final int doubleTapWindowMs;
    private final boolean mixedCaseTyping;
    private final boolean capitalizeFirst;
    private final boolean autoReturnFromSymbols;
    /**
     * Must be non-null; the defaults constructor supplies Language.FA only when its mask has bit
     * 32.
     */
    private final Language defaultLanguage;
    /**
     * Each of the four swipe actions is a non-null string; the defaults constructor sets "none"
     * for up, down, left and right only under mask bits 64, 128, 256 and 512 respectively.
     */
    private final String swipeUpAction;
    private final String swipeDownAction;
    private final String swipeLeftAction;
    private final String swipeRightAction;
    private final boolean smartBarEnabled;
    private final boolean smartBarMatchesTheme;
    private final boolean smartBarRight;
    private final boolean autoComplete;
    private final boolean suggestionsEnabled;
    /**
     * Stored and returned as the same list object the constructor received. The defaults
     * constructor fills it with a fixed twelve-entry id list only under mask bit 32768.
     */
    private final List<String> smartBarButtons;
    private final boolean clipSuggestions;
    private final boolean clipExtractEntities;
    private final boolean convertDigitsOnCopy;
    private final boolean oneHanded;
    private final boolean oneHandedRight;
    private final boolean keySound;
    /**
     * The defaults constructor gives 0.5f under mask bit 4194304, otherwise 0.0f; no range check
     * is applied anywhere in this class.
     */
    private final float keySoundVolume;
    private final int vibrationMs;
    private final boolean volumeKeysMoveCursor;
    private final boolean multiTouch;
    private final boolean adjacentKeyDelay;
    /**
     * Like showKashidaKey, this has no copy parameter; a copy keeps the source's value only when
     * mask2 bit 134217728 is set, otherwise it becomes false.
     */
    private final boolean numberActionsOnLongPress;
    private final String entitlementsJson;
    private final String entitlementsSig;
    /**
     * A long, so hashCode folds its upper and lower 32 bits together instead of adding it
     * directly.
     */
    private final long lastVerifyAt;
    private final String deviceId;

    /**
     * Stores arguments exactly as given. Scales, offsets, volume and times get no range or sign
     * check, so, for example, a negative keyHeightScale or vibrationMs is accepted unchanged.
     */
    public KeyboardSettings(String themeId, Integer customBgColor, float keyHeightScale, float keyWidthScale, float keySpacingScale,
            int keyboardBottomOffsetDp, int keyboardSideMarginDp, float fontScale, String fontId, boolean twoToneKeys,
            boolean keyPreviewEnabled, KeyboardVendor vendorOrder, float spaceWidthScale, String customSecondChars,
            String customMainChars, String customWords, boolean showKashidaKey, boolean bottomEmojiEnabled,
            boolean bottomDotEnabled, String bottomDotChar, String spaceLongPressChar, boolean bottomExtraEnabled,
            String bottomExtraChar, String bottomExtraCharEn, float oneHandedWidthScale,
            Set<Language> enabledLanguages, boolean langKeyOnRight, boolean showNumberRow,
            boolean latinDigitsInPersian, boolean emailWebSensitive, boolean showSecondaryChars, boolean preciseTyping,
            boolean doubleTapKeys, int doubleTapWindowMs, boolean mixedCaseTyping, boolean capitalizeFirst,
            boolean autoReturnFromSymbols, Language defaultLanguage, String swipeUpAction, String swipeDownAction,
            String swipeLeftAction, String swipeRightAction, boolean smartBarEnabled, boolean smartBarMatchesTheme,
            boolean smartBarRight, boolean autoComplete, boolean suggestionsEnabled, List<String> smartBarButtons,
            boolean clipSuggestions, boolean clipExtractEntities, boolean convertDigitsOnCopy, boolean oneHanded,
            boolean oneHandedRight, boolean keySound, float keySoundVolume, int vibrationMs,
            boolean volumeKeysMoveCursor, boolean multiTouch, boolean adjacentKeyDelay, boolean numberActionsOnLongPress,
            String entitlementsJson, String entitlementsSig, long lastVerifyAt, String deviceId) {
        // Every reference parameter except customBgColor is checked here, before any field is
        // assigned, so a null argument ends construction at the first failing check and names that
        // parameter in the exception.
        Intrinsics.checkNotNullParameter(themeId, "themeId");
        Intrinsics.checkNotNullParameter(fontId, "fontId");
        Intrinsics.checkNotNullParameter(vendorOrder, "vendorOrder");
        Intrinsics.checkNotNullParameter(customSecondChars, "customSecondChars");
        Intrinsics.checkNotNullParameter(customMainChars, "customMainChars");
        Intrinsics.checkNotNullParameter(customWords, "customWords");
        Intrinsics.checkNotNullParameter(bottomDotChar, "bottomDotChar");
        Intrinsics.checkNotNullParameter(spaceLongPressChar, "spaceLongPressChar");
        Intrinsics.checkNotNullParameter(bottomExtraChar, "bottomExtraChar");
        Intrinsics.checkNotNullParameter(bottomExtraCharEn, "bottomExtraCharEn");
        Intrinsics.checkNotNullParameter(enabledLanguages, "enabledLanguages");
        Intrinsics.checkNotNullParameter(defaultLanguage, "defaultLanguage");
        Intrinsics.checkNotNullParameter(swipeUpAction, "swipeUpAction");
        Intrinsics.checkNotNullParameter(swipeDownAction, "swipeDownAction");
        Intrinsics.checkNotNullParameter(swipeLeftAction, "swipeLeftAction");
        Intrinsics.checkNotNullParameter(swipeRightAction, "swipeRightAction");
        Intrinsics.checkNotNullParameter(smartBarButtons, "smartBarButtons");
        Intrinsics.checkNotNullParameter(entitlementsJson, "entitlementsJson");
        Intrinsics.checkNotNullParameter(entitlementsSig, "entitlementsSig");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // The positional parameter order is the one copy$default and the defaults constructor pass
        // values in, so reordering parameters must be mirrored in both of those calls.
        this.themeId = themeId;
        this.customBgColor = customBgColor;
        this.keyHeightScale = keyHeightScale;
        this.keyWidthScale = keyWidthScale;
        this.keySpacingScale = keySpacingScale;
        this.keyboardBottomOffsetDp = keyboardBottomOffsetDp;
        this.keyboardSideMarginDp = keyboardSideMarginDp;
        this.fontScale = fontScale;
        this.fontId = fontId;
        this.twoToneKeys = twoToneKeys;
        this.keyPreviewEnabled = keyPreviewEnabled;
        this.vendorOrder = vendorOrder;
        this.spaceWidthScale = spaceWidthScale;
        this.customSecondChars = customSecondChars;
        this.customMainChars = customMainChars;
        this.customWords = customWords;
        this.showKashidaKey = showKashidaKey;
        this.bottomEmojiEnabled = bottomEmojiEnabled;
        this.bottomDotEnabled = bottomDotEnabled;
        this.bottomDotChar = bottomDotChar;
        this.spaceLongPressChar = spaceLongPressChar;
        this.bottomExtraEnabled = bottomExtraEnabled;
        this.bottomExtraChar = bottomExtraChar;
        this.bottomExtraCharEn = bottomExtraCharEn;
        this.oneHandedWidthScale = oneHandedWidthScale;
        this.enabledLanguages = enabledLanguages;
        this.langKeyOnRight = langKeyOnRight;
        this.showNumberRow = showNumberRow;
        this.latinDigitsInPersian = latinDigitsInPersian;
        this.emailWebSensitive = emailWebSensitive;
        this.showSecondaryChars = showSecondaryChars;
        this.preciseTyping = preciseTyping;
        this.doubleTapKeys = doubleTapKeys;
        this.doubleTapWindowMs = doubleTapWindowMs;
        this.mixedCaseTyping = mixedCaseTyping;
        this.capitalizeFirst = capitalizeFirst;
        this.autoReturnFromSymbols = autoReturnFromSymbols;
        this.defaultLanguage = defaultLanguage;
        this.swipeUpAction = swipeUpAction;
        this.swipeDownAction = swipeDownAction;
        this.swipeLeftAction = swipeLeftAction;
        this.swipeRightAction = swipeRightAction;
        this.smartBarEnabled = smartBarEnabled;
        this.smartBarMatchesTheme = smartBarMatchesTheme;
        this.smartBarRight = smartBarRight;
        this.autoComplete = autoComplete;
        this.suggestionsEnabled = suggestionsEnabled;
        this.smartBarButtons = smartBarButtons;
        this.clipSuggestions = clipSuggestions;
        this.clipExtractEntities = clipExtractEntities;
        this.convertDigitsOnCopy = convertDigitsOnCopy;
        this.oneHanded = oneHanded;
        this.oneHandedRight = oneHandedRight;
        this.keySound = keySound;
        this.keySoundVolume = keySoundVolume;
        this.vibrationMs = vibrationMs;
        this.volumeKeysMoveCursor = volumeKeysMoveCursor;
        this.multiTouch = multiTouch;
        this.adjacentKeyDelay = adjacentKeyDelay;
        this.numberActionsOnLongPress = numberActionsOnLongPress;
        this.entitlementsJson = entitlementsJson;
        this.entitlementsSig = entitlementsSig;
        this.lastVerifyAt = lastVerifyAt;
        this.deviceId = deviceId;
    }

    // Copies the settings; a set bit in mask1/mask2 takes that value from source instead of the argument.
    public static KeyboardSettings copy$default(KeyboardSettings source, String themeId, Integer customBgColor, float keyHeightScale, float keyWidthScale, float keySpacingScale, int keyboardBottomOffsetDp, int keyboardSideMarginDp, float fontScale, String fontId, boolean twoToneKeys, boolean keyPreviewEnabled, KeyboardVendor vendorOrder, float spaceWidthScale, String customSecondChars, String customMainChars, String customWords, boolean bottomEmojiEnabled, boolean bottomDotEnabled, String bottomDotChar, String spaceLongPressChar, boolean bottomExtraEnabled, String bottomExtraChar, String bottomExtraCharEn, float oneHandedWidthScale, Set enabledLanguages, boolean langKeyOnRight, boolean showNumberRow, boolean latinDigitsInPersian, boolean emailWebSensitive, boolean showSecondaryChars, boolean preciseTyping, boolean doubleTapKeys, int doubleTapWindowMs, boolean mixedCaseTyping, boolean capitalizeFirst, boolean autoReturnFromSymbols, Language defaultLanguage, String swipeUpAction, String swipeDownAction, String swipeLeftAction, String swipeRightAction, boolean smartBarEnabled, boolean smartBarMatchesTheme, boolean smartBarRight, boolean autoComplete, boolean suggestionsEnabled, List smartBarButtons, boolean clipSuggestions, boolean clipExtractEntities, boolean convertDigitsOnCopy, boolean oneHanded, boolean oneHandedRight, boolean keySound, float keySoundVolume, int vibrationMs, boolean volumeKeysMoveCursor, boolean multiTouch, boolean adjacentKeyDelay, String entitlementsJson, String entitlementsSig, long lastVerifyAt, String deviceId, int mask1, int mask2) {
        // Bit n of mask1 selects the n-th field counting from themeId (bit 0) up to preciseTyping
        // (bit 31); mask2 does the same from doubleTapKeys (bit 0) up to deviceId (bit 31). A set
        // bit takes the source's value and a clear bit takes the argument. Example: mask1 = ~128
        // and mask2 = -1 return a copy equal to source except that fontScale comes from the
        // argument.
        themeId = (mask1 & 1) != 0 ? source.themeId : themeId;
        customBgColor = (mask1 & 2) != 0 ? source.customBgColor : customBgColor;
        keyHeightScale = (mask1 & 4) != 0 ? source.keyHeightScale : keyHeightScale;
        keyWidthScale = (mask1 & 8) != 0 ? source.keyWidthScale : keyWidthScale;
        keySpacingScale = (mask1 & 16) != 0 ? source.keySpacingScale : keySpacingScale;
        keyboardBottomOffsetDp = (mask1 & 32) != 0 ? source.keyboardBottomOffsetDp : keyboardBottomOffsetDp;
        keyboardSideMarginDp = (mask1 & 64) != 0 ? source.keyboardSideMarginDp : keyboardSideMarginDp;
        fontScale = (mask1 & 128) != 0 ? source.fontScale : fontScale;
        fontId = (mask1 & 256) != 0 ? source.fontId : fontId;
        twoToneKeys = (mask1 & 512) != 0 ? source.twoToneKeys : twoToneKeys;
        keyPreviewEnabled = (mask1 & 1024) != 0 ? source.keyPreviewEnabled : keyPreviewEnabled;
        vendorOrder = (mask1 & 2048) != 0 ? source.vendorOrder : vendorOrder;
        spaceWidthScale = (mask1 & 4096) != 0 ? source.spaceWidthScale : spaceWidthScale;
        customSecondChars = (mask1 & 8192) != 0 ? source.customSecondChars : customSecondChars;
        customMainChars = (mask1 & 16384) != 0 ? source.customMainChars : customMainChars;
        customWords = (mask1 & 32768) != 0 ? source.customWords : customWords;
        // There is no argument for this value; without its bit it becomes false.
        boolean showKashidaKey = (mask1 & 65536) != 0 ? source.showKashidaKey : false;
        bottomEmojiEnabled = (mask1 & 131072) != 0 ? source.bottomEmojiEnabled : bottomEmojiEnabled;
        bottomDotEnabled = (mask1 & 262144) != 0 ? source.bottomDotEnabled : bottomDotEnabled;
        bottomDotChar = (mask1 & 524288) != 0 ? source.bottomDotChar : bottomDotChar;
        spaceLongPressChar = (mask1 & 1048576) != 0 ? source.spaceLongPressChar : spaceLongPressChar;
        bottomExtraEnabled = (mask1 & 2097152) != 0 ? source.bottomExtraEnabled : bottomExtraEnabled;
        bottomExtraChar = (mask1 & 4194304) != 0 ? source.bottomExtraChar : bottomExtraChar;
        bottomExtraCharEn = (mask1 & 8388608) != 0 ? source.bottomExtraCharEn : bottomExtraCharEn;
        oneHandedWidthScale = (mask1 & 16777216) != 0 ? source.oneHandedWidthScale : oneHandedWidthScale;
        enabledLanguages = (mask1 & 33554432) != 0 ? source.enabledLanguages : enabledLanguages;
        langKeyOnRight = (mask1 & 67108864) != 0 ? source.langKeyOnRight : langKeyOnRight;
        showNumberRow = (mask1 & 134217728) != 0 ? source.showNumberRow : showNumberRow;
        latinDigitsInPersian = (mask1 & 268435456) != 0 ? source.latinDigitsInPersian : latinDigitsInPersian;
        emailWebSensitive = (mask1 & 536870912) != 0 ? source.emailWebSensitive : emailWebSensitive;
        showSecondaryChars = (mask1 & 1073741824) != 0 ? source.showSecondaryChars : showSecondaryChars;
        // Integer.MIN_VALUE is the sign bit, bit 31, so mask1 covers exactly 32 fields and the
        // next field, doubleTapKeys, starts mask2 at bit 0.
        preciseTyping = (mask1 & Integer.MIN_VALUE) != 0 ? source.preciseTyping : preciseTyping;
        // mask2's bit positions are the same ones the defaults constructor's single mask uses,
        // field for field.
        doubleTapKeys = (mask2 & 1) != 0 ? source.doubleTapKeys : doubleTapKeys;
        doubleTapWindowMs = (mask2 & 2) != 0 ? source.doubleTapWindowMs : doubleTapWindowMs;
        mixedCaseTyping = (mask2 & 4) != 0 ? source.mixedCaseTyping : mixedCaseTyping;
        capitalizeFirst = (mask2 & 8) != 0 ? source.capitalizeFirst : capitalizeFirst;
        autoReturnFromSymbols = (mask2 & 16) != 0 ? source.autoReturnFromSymbols : autoReturnFromSymbols;
        defaultLanguage = (mask2 & 32) != 0 ? source.defaultLanguage : defaultLanguage;
        swipeUpAction = (mask2 & 64) != 0 ? source.swipeUpAction : swipeUpAction;
        swipeDownAction = (mask2 & 128) != 0 ? source.swipeDownAction : swipeDownAction;
        swipeLeftAction = (mask2 & 256) != 0 ? source.swipeLeftAction : swipeLeftAction;
        swipeRightAction = (mask2 & 512) != 0 ? source.swipeRightAction : swipeRightAction;
        smartBarEnabled = (mask2 & 1024) != 0 ? source.smartBarEnabled : smartBarEnabled;
        smartBarMatchesTheme = (mask2 & 2048) != 0 ? source.smartBarMatchesTheme : smartBarMatchesTheme;
        smartBarRight = (mask2 & 4096) != 0 ? source.smartBarRight : smartBarRight;
        autoComplete = (mask2 & 8192) != 0 ? source.autoComplete : autoComplete;
        suggestionsEnabled = (mask2 & 16384) != 0 ? source.suggestionsEnabled : suggestionsEnabled;
        smartBarButtons = (mask2 & 32768) != 0 ? source.smartBarButtons : smartBarButtons;
        clipSuggestions = (mask2 & 65536) != 0 ? source.clipSuggestions : clipSuggestions;
        clipExtractEntities = (mask2 & 131072) != 0 ? source.clipExtractEntities : clipExtractEntities;
        convertDigitsOnCopy = (mask2 & 262144) != 0 ? source.convertDigitsOnCopy : convertDigitsOnCopy;
        oneHanded = (mask2 & 524288) != 0 ? source.oneHanded : oneHanded;
        oneHandedRight = (mask2 & 1048576) != 0 ? source.oneHandedRight : oneHandedRight;
        keySound = (mask2 & 2097152) != 0 ? source.keySound : keySound;
        keySoundVolume = (mask2 & 4194304) != 0 ? source.keySoundVolume : keySoundVolume;
        vibrationMs = (mask2 & 8388608) != 0 ? source.vibrationMs : vibrationMs;
        volumeKeysMoveCursor = (mask2 & 16777216) != 0 ? source.volumeKeysMoveCursor : volumeKeysMoveCursor;
        multiTouch = (mask2 & 33554432) != 0 ? source.multiTouch : multiTouch;
        adjacentKeyDelay = (mask2 & 67108864) != 0 ? source.adjacentKeyDelay : adjacentKeyDelay;
        // There is no argument for this value; without its bit it becomes false.
        boolean numberActionsOnLongPress = (mask2 & 134217728) != 0 ? source.numberActionsOnLongPress : false;
        // The last four bits pick the entitlement JSON, its signature, lastVerifyAt and deviceId,
        // which lets a caller replace only these while keeping every layout setting from source.
        entitlementsJson = (mask2 & 268435456) != 0 ? source.entitlementsJson : entitlementsJson;
        entitlementsSig = (mask2 & 536870912) != 0 ? source.entitlementsSig : entitlementsSig;
        lastVerifyAt = (mask2 & 1073741824) != 0 ? source.lastVerifyAt : lastVerifyAt;
        deviceId = (mask2 & Integer.MIN_VALUE) != 0 ? source.deviceId : deviceId;
        // Dereferences source even when no mask bit read from it, so a null source throws
        // NullPointerException in every case, not only when a bit is set.
        source.getClass();
        // Checks run on the selected values, after the mask step. A null argument therefore passes
        // whenever its bit takes the source's value, which the constructor already checked; a null
        // argument with its bit clear throws here.
        Intrinsics.checkNotNullParameter(themeId, "themeId");
        Intrinsics.checkNotNullParameter(fontId, "fontId");
        Intrinsics.checkNotNullParameter(vendorOrder, "vendorOrder");
        Intrinsics.checkNotNullParameter(customSecondChars, "customSecondChars");
        Intrinsics.checkNotNullParameter(customMainChars, "customMainChars");
        Intrinsics.checkNotNullParameter(customWords, "customWords");
        Intrinsics.checkNotNullParameter(bottomDotChar, "bottomDotChar");
        Intrinsics.checkNotNullParameter(spaceLongPressChar, "spaceLongPressChar");
        Intrinsics.checkNotNullParameter(bottomExtraChar, "bottomExtraChar");
        Intrinsics.checkNotNullParameter(bottomExtraCharEn, "bottomExtraCharEn");
        Intrinsics.checkNotNullParameter(enabledLanguages, "enabledLanguages");
        Intrinsics.checkNotNullParameter(defaultLanguage, "defaultLanguage");
        Intrinsics.checkNotNullParameter(swipeUpAction, "swipeUpAction");
        Intrinsics.checkNotNullParameter(swipeDownAction, "swipeDownAction");
        Intrinsics.checkNotNullParameter(swipeLeftAction, "swipeLeftAction");
        Intrinsics.checkNotNullParameter(swipeRightAction, "swipeRightAction");
        Intrinsics.checkNotNullParameter(smartBarButtons, "smartBarButtons");
        Intrinsics.checkNotNullParameter(entitlementsJson, "entitlementsJson");
        Intrinsics.checkNotNullParameter(entitlementsSig, "entitlementsSig");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Builds a new instance, but reference values taken from source, such as enabledLanguages
        // and smartBarButtons, are the same objects source holds.
        return new KeyboardSettings(themeId, customBgColor, keyHeightScale, keyWidthScale, keySpacingScale, keyboardBottomOffsetDp, keyboardSideMarginDp, fontScale, fontId, twoToneKeys, keyPreviewEnabled, vendorOrder, spaceWidthScale, customSecondChars, customMainChars, customWords, showKashidaKey, bottomEmojiEnabled, bottomDotEnabled, bottomDotChar, spaceLongPressChar, bottomExtraEnabled, bottomExtraChar, bottomExtraCharEn, oneHandedWidthScale, enabledLanguages, langKeyOnRight, showNumberRow, latinDigitsInPersian, emailWebSensitive, showSecondaryChars, preciseTyping, doubleTapKeys, doubleTapWindowMs, mixedCaseTyping, capitalizeFirst, autoReturnFromSymbols, defaultLanguage, swipeUpAction, swipeDownAction, swipeLeftAction, swipeRightAction, smartBarEnabled, smartBarMatchesTheme, smartBarRight, autoComplete, suggestionsEnabled, smartBarButtons, clipSuggestions, clipExtractEntities, convertDigitsOnCopy, oneHanded, oneHandedRight, keySound, keySoundVolume, vibrationMs, volumeKeysMoveCursor, multiTouch, adjacentKeyDelay, numberActionsOnLongPress, entitlementsJson, entitlementsSig, lastVerifyAt, deviceId);
    }

    // Same as copy$default; DeviceIdUpdate and SettingsMerger call it.
    public static KeyboardSettings copy(KeyboardSettings source, String themeId, Integer customBgColor, float keyHeightScale, float keyWidthScale, float keySpacingScale, int keyboardBottomOffsetDp, int keyboardSideMarginDp, float fontScale, String fontId, boolean twoToneKeys, boolean keyPreviewEnabled, KeyboardVendor vendorOrder, float spaceWidthScale, String customSecondChars, String customMainChars, String customWords, boolean bottomEmojiEnabled, boolean bottomDotEnabled, String bottomDotChar, String spaceLongPressChar, boolean bottomExtraEnabled, String bottomExtraChar, String bottomExtraCharEn, float oneHandedWidthScale, Set enabledLanguages, boolean langKeyOnRight, boolean showNumberRow, boolean latinDigitsInPersian, boolean emailWebSensitive, boolean showSecondaryChars, boolean preciseTyping, boolean doubleTapKeys, int doubleTapWindowMs, boolean mixedCaseTyping, boolean capitalizeFirst, boolean autoReturnFromSymbols, Language defaultLanguage, String swipeUpAction, String swipeDownAction, String swipeLeftAction, String swipeRightAction, boolean smartBarEnabled, boolean smartBarMatchesTheme, boolean smartBarRight, boolean autoComplete, boolean suggestionsEnabled, List smartBarButtons, boolean clipSuggestions, boolean clipExtractEntities, boolean convertDigitsOnCopy, boolean oneHanded, boolean oneHandedRight, boolean keySound, float keySoundVolume, int vibrationMs, boolean volumeKeysMoveCursor, boolean multiTouch, boolean adjacentKeyDelay, String entitlementsJson, String entitlementsSig, long lastVerifyAt, String deviceId, int mask1, int mask2) {
        // Forwards every argument and both masks unchanged and adds no logic of its own, so the
        // mask layout, the forced false values and the null-check order of copy$default apply to
        // calls made through this name.
        return copy$default(source, themeId, customBgColor, keyHeightScale, keyWidthScale, keySpacingScale, keyboardBottomOffsetDp, keyboardSideMarginDp, fontScale, fontId, twoToneKeys, keyPreviewEnabled, vendorOrder, spaceWidthScale, customSecondChars, customMainChars, customWords, bottomEmojiEnabled, bottomDotEnabled, bottomDotChar, spaceLongPressChar, bottomExtraEnabled, bottomExtraChar, bottomExtraCharEn, oneHandedWidthScale, enabledLanguages, langKeyOnRight, showNumberRow, latinDigitsInPersian, emailWebSensitive, showSecondaryChars, preciseTyping, doubleTapKeys, doubleTapWindowMs, mixedCaseTyping, capitalizeFirst, autoReturnFromSymbols, defaultLanguage, swipeUpAction, swipeDownAction, swipeLeftAction, swipeRightAction, smartBarEnabled, smartBarMatchesTheme, smartBarRight, autoComplete, suggestionsEnabled, smartBarButtons, clipSuggestions, clipExtractEntities, convertDigitsOnCopy, oneHanded, oneHandedRight, keySound, keySoundVolume, vibrationMs, volumeKeysMoveCursor, multiTouch, adjacentKeyDelay, entitlementsJson, entitlementsSig, lastVerifyAt, deviceId, mask1, mask2);
    }

    public final String getFontId() {
        return this.fontId;
    }

    public final float getFontScale() {
        return this.fontScale;
    }

    public final float getKeyHeightScale() {
        return this.keyHeightScale;
    }

    public final boolean isKeyPreviewEnabled() {
        return this.keyPreviewEnabled;
    }

    public final boolean isKeySound() {
        return this.keySound;
    }

    public final float getKeySoundVolume() {
        return this.keySoundVolume;
    }

    public final float getKeySpacingScale() {
        return this.keySpacingScale;
    }

    public final float getKeyWidthScale() {
        return this.keyWidthScale;
    }

    public final int getKeyboardBottomOffsetDp() {
        return this.keyboardBottomOffsetDp;
    }

    public final int getKeyboardSideMarginDp() {
        return this.keyboardSideMarginDp;
    }

    public final boolean isLangKeyOnRight() {
        return this.langKeyOnRight;
    }

    // English is always listed; the other languages only when enabled.
    public final ArrayList<Language> getVisibleLanguages() {
        // The fixed array sets the output order to FA, EN, KU, AR regardless of the set's own
        // iteration order; a language not in this array is never returned.
        Iterable languages = ArraysKt.asList(new Language[]{Language.FA, Language.EN, Language.KU, Language.AR});
        ArrayList<Language> visible = new ArrayList<>();
        for (Object item : languages) {
            Language language = (Language) item;
            // Example: enabledLanguages = {AR, FA} gives [FA, EN, AR], and an empty set gives
            // [EN], so the result is never empty.
            if (language == Language.EN || this.enabledLanguages.contains(language)) {
                visible.add(language);
            }
        }
        // A new list is built on each call, so a caller may change the returned list without
        // affecting this instance or later calls.
        return visible;
    }

    public final long getLastVerifyAt() {
        return this.lastVerifyAt;
    }

    public final boolean isLatinDigitsInPersian() {
        return this.latinDigitsInPersian;
    }

    public final boolean isMixedCaseTyping() {
        return this.mixedCaseTyping;
    }

    public final boolean isMultiTouch() {
        return this.multiTouch;
    }

    public final boolean isNumberActionsOnLongPress() {
        return this.numberActionsOnLongPress;
    }

    public final boolean isOneHanded() {
        return this.oneHanded;
    }

    public final boolean isOneHandedRight() {
        return this.oneHandedRight;
    }

    public final float getOneHandedWidthScale() {
        return this.oneHandedWidthScale;
    }

    public final boolean isPreciseTyping() {
        return this.preciseTyping;
    }

    public final boolean isShowKashidaKey() {
        return this.showKashidaKey;
    }

    public final boolean isShowNumberRow() {
        return this.showNumberRow;
    }

    public final boolean isShowSecondaryChars() {
        return this.showSecondaryChars;
    }

    /**
     * Returns the stored list itself; a change made to it through any reference also changes what
     * equals, hashCode and toString report for this instance.
     */
    public final List<String> getSmartBarButtons() {
        return this.smartBarButtons;
    }

    public final boolean isSmartBarEnabled() {
        return this.smartBarEnabled;
    }

    public final boolean isSmartBarMatchesTheme() {
        return this.smartBarMatchesTheme;
    }

    public final boolean isAdjacentKeyDelay() {
        return this.adjacentKeyDelay;
    }

    public final boolean isSmartBarRight() {
        return this.smartBarRight;
    }

    public final boolean isAutoComplete() {
        return this.autoComplete;
    }

    public final String getSpaceLongPressChar() {
        return this.spaceLongPressChar;
    }

    public final boolean isAutoReturnFromSymbols() {
        return this.autoReturnFromSymbols;
    }

    public final float getSpaceWidthScale() {
        return this.spaceWidthScale;
    }

    public final String getBottomDotChar() {
        return this.bottomDotChar;
    }

    public final boolean isSuggestionsEnabled() {
        return this.suggestionsEnabled;
    }

    /**
     * Compares every field, including entitlementsJson, entitlementsSig, lastVerifyAt and
     * deviceId, so two settings differing only in device id are unequal. A new field must be added
     * here, in hashCode and in toString.
     */
    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut before the field walk.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null; the class is final, so no subclass can make this
        // comparison asymmetric.
        if (!(obj instanceof KeyboardSettings)) {
            return false;
        }
        KeyboardSettings keyboardSettings = (KeyboardSettings) obj;
        // Intrinsics.areEqual is null-safe; that matters only for customBgColor, since every other
        // reference field is non-null by construction.
        if (!Intrinsics.areEqual(this.themeId, keyboardSettings.themeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customBgColor, keyboardSettings.customBgColor)) {
            return false;
        }
        // Floats go through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, matching
        // floatToIntBits in hashCode. Enums compare by identity, enabledLanguages by set equality
        // (order ignored) and smartBarButtons by list equality (order matters). The chain stops at
        // the first differing field.
        if (Float.compare(this.keyHeightScale, keyboardSettings.keyHeightScale) != 0 || Float.compare(this.keyWidthScale, keyboardSettings.keyWidthScale) != 0 || Float.compare(this.keySpacingScale, keyboardSettings.keySpacingScale) != 0 || this.keyboardBottomOffsetDp != keyboardSettings.keyboardBottomOffsetDp || this.keyboardSideMarginDp != keyboardSettings.keyboardSideMarginDp || Float.compare(this.fontScale, keyboardSettings.fontScale) != 0 || !Intrinsics.areEqual(this.fontId, keyboardSettings.fontId) || this.twoToneKeys != keyboardSettings.twoToneKeys || this.keyPreviewEnabled != keyboardSettings.keyPreviewEnabled || this.vendorOrder != keyboardSettings.vendorOrder || Float.compare(this.spaceWidthScale, keyboardSettings.spaceWidthScale) != 0 || !Intrinsics.areEqual(this.customSecondChars, keyboardSettings.customSecondChars) || !Intrinsics.areEqual(this.customMainChars, keyboardSettings.customMainChars) || !Intrinsics.areEqual(this.customWords, keyboardSettings.customWords) || this.showKashidaKey != keyboardSettings.showKashidaKey || this.bottomEmojiEnabled != keyboardSettings.bottomEmojiEnabled || this.bottomDotEnabled != keyboardSettings.bottomDotEnabled || !Intrinsics.areEqual(this.bottomDotChar, keyboardSettings.bottomDotChar) || !Intrinsics.areEqual(this.spaceLongPressChar, keyboardSettings.spaceLongPressChar) || this.bottomExtraEnabled != keyboardSettings.bottomExtraEnabled || !Intrinsics.areEqual(this.bottomExtraChar, keyboardSettings.bottomExtraChar) || !Intrinsics.areEqual(this.bottomExtraCharEn, keyboardSettings.bottomExtraCharEn) || Float.compare(this.oneHandedWidthScale, keyboardSettings.oneHandedWidthScale) != 0 || !Intrinsics.areEqual(this.enabledLanguages, keyboardSettings.enabledLanguages) || this.langKeyOnRight != keyboardSettings.langKeyOnRight || this.showNumberRow != keyboardSettings.showNumberRow || this.latinDigitsInPersian != keyboardSettings.latinDigitsInPersian || this.emailWebSensitive != keyboardSettings.emailWebSensitive || this.showSecondaryChars != keyboardSettings.showSecondaryChars || this.preciseTyping != keyboardSettings.preciseTyping || this.doubleTapKeys != keyboardSettings.doubleTapKeys || this.doubleTapWindowMs != keyboardSettings.doubleTapWindowMs || this.mixedCaseTyping != keyboardSettings.mixedCaseTyping || this.capitalizeFirst != keyboardSettings.capitalizeFirst || this.autoReturnFromSymbols != keyboardSettings.autoReturnFromSymbols || this.defaultLanguage != keyboardSettings.defaultLanguage || !Intrinsics.areEqual(this.swipeUpAction, keyboardSettings.swipeUpAction) || !Intrinsics.areEqual(this.swipeDownAction, keyboardSettings.swipeDownAction) || !Intrinsics.areEqual(this.swipeLeftAction, keyboardSettings.swipeLeftAction) || !Intrinsics.areEqual(this.swipeRightAction, keyboardSettings.swipeRightAction) || this.smartBarEnabled != keyboardSettings.smartBarEnabled || this.smartBarMatchesTheme != keyboardSettings.smartBarMatchesTheme || this.smartBarRight != keyboardSettings.smartBarRight || this.autoComplete != keyboardSettings.autoComplete || this.suggestionsEnabled != keyboardSettings.suggestionsEnabled || !Intrinsics.areEqual(this.smartBarButtons, keyboardSettings.smartBarButtons) || this.clipSuggestions != keyboardSettings.clipSuggestions || this.clipExtractEntities != keyboardSettings.clipExtractEntities || this.convertDigitsOnCopy != keyboardSettings.convertDigitsOnCopy || this.oneHanded != keyboardSettings.oneHanded || this.oneHandedRight != keyboardSettings.oneHandedRight || this.keySound != keyboardSettings.keySound || Float.compare(this.keySoundVolume, keyboardSettings.keySoundVolume) != 0 || this.vibrationMs != keyboardSettings.vibrationMs || this.volumeKeysMoveCursor != keyboardSettings.volumeKeysMoveCursor || this.multiTouch != keyboardSettings.multiTouch || this.adjacentKeyDelay != keyboardSettings.adjacentKeyDelay || this.numberActionsOnLongPress != keyboardSettings.numberActionsOnLongPress || !Intrinsics.areEqual(this.entitlementsJson, keyboardSettings.entitlementsJson) || !Intrinsics.areEqual(this.entitlementsSig, keyboardSettings.entitlementsSig) || this.lastVerifyAt != keyboardSettings.lastVerifyAt || !Intrinsics.areEqual(this.deviceId, keyboardSettings.deviceId)) {
            return false;
        }
        return true;
    }

    public final boolean isBottomDotEnabled() {
        return this.bottomDotEnabled;
    }

    public final String getSwipeDownAction() {
        return this.swipeDownAction;
    }

    public final boolean isBottomEmojiEnabled() {
        return this.bottomEmojiEnabled;
    }

    public final String getSwipeLeftAction() {
        return this.swipeLeftAction;
    }

    public final String getBottomExtraChar() {
        return this.bottomExtraChar;
    }

    public final String getSwipeRightAction() {
        return this.swipeRightAction;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash to the running value and multiplies by 31, in
        // declaration order from themeId on; int overflow simply wraps. The last field, deviceId,
        // is added without a final multiply.
        int result = this.themeId.hashCode() * 31;
        // A null customBgColor contributes 0, so two instances equal under equals with null
        // colours still hash alike.
        result = (result + (this.customBgColor == null ? 0 : this.customBgColor.hashCode())) * 31;
        // floatToIntBits maps every NaN to one pattern and keeps 0.0f and -0.0f apart, agreeing
        // with Float.compare in equals.
        result = (Float.floatToIntBits(this.keyHeightScale) + result) * 31;
        result = (Float.floatToIntBits(this.keyWidthScale) + result) * 31;
        result = (((Float.floatToIntBits(this.keySpacingScale) + result) * 31 + this.keyboardBottomOffsetDp) * 31
                + this.keyboardSideMarginDp) * 31;
        result = (Float.floatToIntBits(this.fontScale) + result) * 31;
        // String fields go through HashUtils.combine with the running value and the multiplier 31;
        // its return value becomes the new running value, as with the inline steps.
        result = HashUtils.combine(this.fontId, result, 31);
        // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        // Starting from running value r, twoToneKeys true and keyPreviewEnabled false give ((r +
        // 1231) * 31 + 1237) * 31.
        result = ((result + (this.twoToneKeys ? 1231 : 1237)) * 31 + (this.keyPreviewEnabled ? 1231 : 1237)) * 31;
        // Enum hashCode is identity-based, so the result of this method can differ between runs of
        // the program and should not be stored or compared across processes.
        result = (this.vendorOrder.hashCode() + result) * 31;
        result = (Float.floatToIntBits(this.spaceWidthScale) + result) * 31;
        result = HashUtils.combine(this.customSecondChars, result, 31);
        result = HashUtils.combine(this.customMainChars, result, 31);
        result = (((HashUtils.combine(this.customWords, result, 31) + (this.showKashidaKey ? 1231 : 1237)) * 31
                + (this.bottomEmojiEnabled ? 1231 : 1237)) * 31 + (this.bottomDotEnabled ? 1231 : 1237)) * 31;
        result = HashUtils.combine(this.bottomDotChar, result, 31);
        result = (HashUtils.combine(this.spaceLongPressChar, result, 31) + (this.bottomExtraEnabled ? 1231 : 1237)) * 31;
        result = HashUtils.combine(this.bottomExtraChar, result, 31);
        result = HashUtils.combine(this.bottomExtraCharEn, result, 31);
        result = (Float.floatToIntBits(this.oneHandedWidthScale) + result) * 31;
        // The nested parentheses are the unrolled form of result = (result + h) * 31 for each
        // field from enabledLanguages to autoReturnFromSymbols; doubleTapWindowMs is the one int
        // in the run and is added as is.
        result = ((((((((((((this.enabledLanguages.hashCode() + result) * 31 + (this.langKeyOnRight ? 1231 : 1237)) * 31
                + (this.showNumberRow ? 1231 : 1237)) * 31 + (this.latinDigitsInPersian ? 1231 : 1237)) * 31
                + (this.emailWebSensitive ? 1231 : 1237)) * 31 + (this.showSecondaryChars ? 1231 : 1237)) * 31
                + (this.preciseTyping ? 1231 : 1237)) * 31 + (this.doubleTapKeys ? 1231 : 1237)) * 31
                + this.doubleTapWindowMs) * 31 + (this.mixedCaseTyping ? 1231 : 1237)) * 31
                + (this.capitalizeFirst ? 1231 : 1237)) * 31 + (this.autoReturnFromSymbols ? 1231 : 1237)) * 31;
        result = (this.defaultLanguage.hashCode() + result) * 31;
        result = HashUtils.combine(this.swipeUpAction, result, 31);
        result = HashUtils.combine(this.swipeDownAction, result, 31);
        result = HashUtils.combine(this.swipeLeftAction, result, 31);
        result = (((((HashUtils.combine(this.swipeRightAction, result, 31) + (this.smartBarEnabled ? 1231 : 1237)) * 31
                + (this.smartBarMatchesTheme ? 1231 : 1237)) * 31 + (this.smartBarRight ? 1231 : 1237)) * 31
                + (this.autoComplete ? 1231 : 1237)) * 31 + (this.suggestionsEnabled ? 1231 : 1237)) * 31;
        result = (((((((this.smartBarButtons.hashCode() + result) * 31 + (this.clipSuggestions ? 1231 : 1237)) * 31
                + (this.clipExtractEntities ? 1231 : 1237)) * 31 + (this.convertDigitsOnCopy ? 1231 : 1237)) * 31
                + (this.oneHanded ? 1231 : 1237)) * 31 + (this.oneHandedRight ? 1231 : 1237)) * 31
                + (this.keySound ? 1231 : 1237)) * 31;
        result = ((((((Float.floatToIntBits(this.keySoundVolume) + result) * 31 + this.vibrationMs) * 31
                + (this.volumeKeysMoveCursor ? 1231 : 1237)) * 31 + (this.multiTouch ? 1231 : 1237)) * 31
                + (this.adjacentKeyDelay ? 1231 : 1237)) * 31 + (this.numberActionsOnLongPress ? 1231 : 1237)) * 31;
        result = HashUtils.combine(this.entitlementsJson, result, 31);
        result = HashUtils.combine(this.entitlementsSig, result, 31);
        // The long is folded as (int)(v ^ (v >>> 32)), as Long.hashCode does: v = 0x100000002
        // gives 0x100000003, and the cast keeps 3.
        long lastVerifyAt = this.lastVerifyAt;
        return this.deviceId.hashCode() + (result + (int) (lastVerifyAt ^ (lastVerifyAt >>> 32))) * 31;
    }

    public final String getSwipeUpAction() {
        return this.swipeUpAction;
    }

    public final String getBottomExtraCharEn() {
        return this.bottomExtraCharEn;
    }

    public final boolean isBottomExtraEnabled() {
        return this.bottomExtraEnabled;
    }

    public final String getThemeId() {
        return this.themeId;
    }

    public final boolean isCapitalizeFirst() {
        return this.capitalizeFirst;
    }

    public final boolean isTwoToneKeys() {
        return this.twoToneKeys;
    }

    public final boolean isClipExtractEntities() {
        return this.clipExtractEntities;
    }

    public final KeyboardVendor getVendorOrder() {
        return this.vendorOrder;
    }

    // The key layout screen reads the vendor and the bottom-row keys under these names.
    public final KeyboardVendor getLayoutVendor() {
        return this.vendorOrder;
    }

    /**
     * Each getter in this group returns the same field as one of the bottom-prefixed or
     * space-prefixed getters, so paired names never disagree.
     */
    public final boolean isEmojiKeyEnabled() {
        return this.bottomEmojiEnabled;
    }

    public final boolean isDotKeyEnabled() {
        return this.bottomDotEnabled;
    }

    public final String getDotChar() {
        return this.bottomDotChar;
    }

    public final String getSpaceChar() {
        return this.spaceLongPressChar;
    }

    public final boolean isExtraKeyEnabled() {
        return this.bottomExtraEnabled;
    }

    public final String getExtraChar() {
        return this.bottomExtraChar;
    }

    public final String getExtraCharEn() {
        return this.bottomExtraCharEn;
    }

    public final boolean isClipSuggestions() {
        return this.clipSuggestions;
    }

    public final int getVibrationMs() {
        return this.vibrationMs;
    }

    public final boolean isConvertDigitsOnCopy() {
        return this.convertDigitsOnCopy;
    }

    public final boolean isVolumeKeysMoveCursor() {
        return this.volumeKeysMoveCursor;
    }

    public final Integer getCustomBgColor() {
        return this.customBgColor;
    }

    public final String getCustomMainChars() {
        return this.customMainChars;
    }

    public final String getCustomSecondChars() {
        return this.customSecondChars;
    }

    public final String getCustomWords() {
        return this.customWords;
    }

    public final Language getDefaultLanguage() {
        return this.defaultLanguage;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public final String toString() {
        // The prefix is "Settings(" rather than the class name. Every field appears in declaration
        // order, entitlement strings and deviceId included, so the output carries those values
        // wherever it is printed or logged.
        return "Settings(themeId=" + this.themeId + ", customBgColor=" + this.customBgColor + ", keyHeightScale="
                + this.keyHeightScale + ", keyWidthScale=" + this.keyWidthScale + ", keySpacingScale="
                + this.keySpacingScale + ", keyboardBottomOffsetDp=" + this.keyboardBottomOffsetDp
                + ", keyboardSideMarginDp=" + this.keyboardSideMarginDp + ", fontScale=" + this.fontScale
                + ", fontId=" + this.fontId + ", twoToneKeys=" + this.twoToneKeys + ", keyPreviewEnabled="
                + this.keyPreviewEnabled + ", vendorOrder=" + this.vendorOrder + ", spaceWidthScale="
                + this.spaceWidthScale + ", customSecondChars=" + this.customSecondChars + ", customMainChars="
                + this.customMainChars + ", customWords=" + this.customWords + ", showKashidaKey="
                + this.showKashidaKey + ", bottomEmojiEnabled=" + this.bottomEmojiEnabled + ", bottomDotEnabled="
                + this.bottomDotEnabled + ", bottomDotChar=" + this.bottomDotChar + ", spaceLongPressChar="
                + this.spaceLongPressChar + ", bottomExtraEnabled=" + this.bottomExtraEnabled + ", bottomExtraChar="
                + this.bottomExtraChar + ", bottomExtraCharEn=" + this.bottomExtraCharEn + ", oneHandedWidthScale="
                + this.oneHandedWidthScale + ", enabledLanguages=" + this.enabledLanguages + ", langKeyOnRight="
                + this.langKeyOnRight + ", showNumberRow=" + this.showNumberRow + ", latinDigitsInPersian="
                + this.latinDigitsInPersian + ", emailWebSensitive=" + this.emailWebSensitive
                + ", showSecondaryChars=" + this.showSecondaryChars + ", preciseTyping=" + this.preciseTyping
                + ", doubleTapKeys=" + this.doubleTapKeys + ", doubleTapWindowMs=" + this.doubleTapWindowMs
                + ", mixedCaseTyping=" + this.mixedCaseTyping + ", capitalizeFirst=" + this.capitalizeFirst
                + ", autoReturnFromSymbols=" + this.autoReturnFromSymbols + ", defaultLanguage="
                + this.defaultLanguage + ", swipeUpAction=" + this.swipeUpAction + ", swipeDownAction="
                + this.swipeDownAction + ", swipeLeftAction=" + this.swipeLeftAction + ", swipeRightAction="
                + this.swipeRightAction + ", smartBarEnabled=" + this.smartBarEnabled + ", smartBarMatchesTheme="
                + this.smartBarMatchesTheme + ", smartBarRight=" + this.smartBarRight + ", autoComplete="
                + this.autoComplete + ", suggestionsEnabled=" + this.suggestionsEnabled + ", smartBarButtons="
                + this.smartBarButtons + ", clipSuggestions=" + this.clipSuggestions + ", clipExtractEntities="
                + this.clipExtractEntities + ", convertDigitsOnCopy=" + this.convertDigitsOnCopy + ", oneHanded="
                + this.oneHanded + ", oneHandedRight=" + this.oneHandedRight + ", keySound=" + this.keySound
                + ", keySoundVolume=" + this.keySoundVolume + ", vibrationMs=" + this.vibrationMs
                + ", volumeKeysMoveCursor=" + this.volumeKeysMoveCursor + ", multiTouch=" + this.multiTouch
                + ", adjacentKeyDelay=" + this.adjacentKeyDelay + ", numberActionsOnLongPress="
                + this.numberActionsOnLongPress + ", entitlementsJson=" + this.entitlementsJson
                + ", entitlementsSig=" + this.entitlementsSig + ", lastVerifyAt=" + this.lastVerifyAt
                + ", deviceId=" + this.deviceId + ")";
    }

    public final boolean isDoubleTapKeys() {
        return this.doubleTapKeys;
    }

    public final int getDoubleTapWindowMs() {
        return this.doubleTapWindowMs;
    }

    public final boolean isEmailWebSensitive() {
        return this.emailWebSensitive;
    }

    /**
     * Returns the stored set itself; getVisibleLanguages is the derived, ordered view of it.
     */
    public final Set<Language> getEnabledLanguages() {
        return this.enabledLanguages;
    }

    public final String getEntitlementsJson() {
        return this.entitlementsJson;
    }

    public final String getEntitlementsSig() {
        return this.entitlementsSig;
    }

    // Default settings; a set bit in mask picks the default value for the matching argument.
    public KeyboardSettings(String entitlementsJson, String entitlementsSig, long lastVerifyAt, String deviceId, int mask) {
        // Mask bits use mask2's positions from copy$default: bit 2 doubleTapWindowMs (250, else
        // 0), 32 defaultLanguage, 64 to 512 the swipe actions, 32768 smartBarButtons, 4194304
        // keySoundVolume (0.5f), 8388608 vibrationMs (10), and booleans at their bits become true.
        // Bits 32, 64, 128, 256, 512 and 32768 must all be set, or null reaches a checked
        // parameter and the full constructor throws. The top four bits replace the given
        // entitlement values and device id with empty strings and 0; with those bits clear the
        // arguments pass through.
        this("gboard_light", null, 0.95f, 1.0f, 1.0f, 2, 0, 1.0f, "system", true, true, KeyboardVendor.GOOGLE, 1.0f, "", "", "", false,
                true, true, ".", ".", true, "\u0640", ".", 0.78f, SetsKt.setOf(Language.FA), false, true, true, false, true, true, false,
                (mask & 2) != 0 ? 250 : 0, false, false, false, (mask & 32) != 0 ? Language.FA : null,
                (mask & 64) != 0 ? "none" : null, (mask & 128) != 0 ? "none" : null, (mask & 256) != 0 ? "none" : null,
                (mask & 512) != 0 ? "none" : null, (mask & 1024) != 0, (mask & 2048) != 0, (mask & 4096) != 0, false,
                (mask & 16384) != 0,
                (mask & 32768) != 0
                ? ArraysKt.asList(new String[]{"clipboard", "voice", "calculator", "translate", "date", "google_search", "copy",
                "select_all", "paste", "saved_texts", "symbols", "settings"}) : null, (mask & 65536) != 0,
                (mask & 131072) != 0, false, false, (mask & 1048576) != 0, false, (mask & 4194304) != 0 ? 0.5f : 0.0f,
                (mask & 8388608) != 0 ? 10 : 0, false, (mask & 33554432) != 0, (mask & 67108864) != 0, (mask & 134217728) != 0,
                (mask & 268435456) != 0 ? "" : entitlementsJson, (mask & 536870912) != 0 ? "" : entitlementsSig,
                (mask & 1073741824) != 0 ? 0L : lastVerifyAt, (mask & Integer.MIN_VALUE) != 0 ? "" : deviceId);
    }
}
