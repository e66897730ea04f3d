package app.core;

/**
 * Character classes used to split text into words.
 */
public final class SpanSize {
    public final int kind;

    public SpanSize(int kind, int unused) {
        this.kind = kind;
    }

    /** True for characters that continue a word: letters, digits and the zero-width non-joiner. */
    public final boolean isWordBreak(char c) {
        return Character.isLetterOrDigit(c) || c == '\u200c';
    }
}
