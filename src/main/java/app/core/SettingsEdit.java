package app.core;

/**
 * Copies of the settings with options of the key layout and appearance pages changed. Each option
 * is its bit in copy$default's first mask: a cleared bit takes the argument, a set one keeps the
 * option as it is.
 */
public final class SettingsEdit {
    public static final int BG_COLOR = 1 << 1;
    public static final int VENDOR = 1 << 11;
    public static final int SECOND_CHARS = 1 << 13;
    public static final int MAIN_CHARS = 1 << 14;
    public static final int WORDS = 1 << 15;
    public static final int DOT_CHAR = 1 << 19;
    public static final int SPACE_CHAR = 1 << 20;
    public static final int EXTRA_CHAR = 1 << 22;
    public static final int EXTRA_CHAR_EN = 1 << 23;
    /** The key layout page's options: the above from VENDOR on, and the three bottom-row switches. */
    public static final int KEY_LAYOUT = VENDOR | SECOND_CHARS | MAIN_CHARS | WORDS | (1 << 17) | (1 << 18) | DOT_CHAR | SPACE_CHAR
            | (1 << 21) | EXTRA_CHAR | EXTRA_CHAR_EN;

    private SettingsEdit() {
    }

    /** settings with the option of bit set to value (a null colour clears the custom colour). */
    public static KeyboardSettings with(KeyboardSettings settings, int bit, Object value) {
        Integer color = value instanceof Integer ? (Integer) value : null;
        KeyboardVendor vendor = value instanceof KeyboardVendor ? (KeyboardVendor) value : null;
        String text = value instanceof String ? (String) value : null;
        return KeyboardSettings.copy$default(settings, null, color, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, vendor, 0.0f, text, text,
                text, false, false, text, text, false, text, text, 0.0f, null, false, false, false, false, false, false, false, 0, false, false,
                false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0,
                false, false, false, null, null, 0L, null, ~bit, -1);
    }

    /** settings with the key layout page's options taken from source. */
    public static KeyboardSettings withKeyLayoutOf(KeyboardSettings settings, KeyboardSettings source) {
        return KeyboardSettings.copy$default(settings, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, source.getVendorOrder(), 0.0f,
                source.getCustomSecondChars(), source.getCustomMainChars(), source.getCustomWords(), source.isBottomEmojiEnabled(),
                source.isBottomDotEnabled(), source.getBottomDotChar(), source.getSpaceLongPressChar(), source.isBottomExtraEnabled(),
                source.getBottomExtraChar(), source.getBottomExtraCharEn(), 0.0f, null, false, false, false, false, false, false, false, 0, false,
                false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f,
                0, false, false, false, null, null, 0L, null, ~KEY_LAYOUT, -1);
    }
}
