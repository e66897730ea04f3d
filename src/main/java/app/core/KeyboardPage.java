package app.core;

/**
 * The page the keyboard shows.
 */
public enum KeyboardPage {
    LETTERS,
    SYMBOLS,
    SYMBOLS2,
    NUMBERS
}
