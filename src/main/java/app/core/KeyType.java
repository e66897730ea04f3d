package app.core;

/**
 * The type of a key definition: CHAR keys are shift-cased, previewed and hinted; MODIFIER and
 * ACTION keys are coloured as special keys; a SPACER takes width but is neither drawn nor hit.
 */
public enum KeyType {
    CHAR,
    MODIFIER,
    ACTION,
    SPACER
}
