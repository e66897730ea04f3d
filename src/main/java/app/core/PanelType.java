package app.core;

/**
 * The panels that can take the keys' place.
 */
public enum PanelType {
    /**
     * Reordering these changes each value's ordinal(), and anything that stores or compares
     * ordinals depends on it.
     */
    EMOJI,
    CLIPBOARD,
    SAVED_TEXTS,
    TRANSLATE,
    CALCULATOR,
    DATE_CONVERTER,
    SYMBOLS,
    CURSOR_PAD,
    DECORATOR
}
