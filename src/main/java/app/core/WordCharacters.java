package app.core;

import java.util.List;

/**
 * Character classes used to split text into words.
 */
public final class WordCharacters {
    public final int kind;

    public WordCharacters(int kind, int unused) {
        this.kind = kind;
    }

    /** True for characters that continue a word: letters, digits and the zero-width non-joiner. */
    public final boolean isWordChar(char c) {
        // The zero-width non-joiner (U+200C) sits inside Persian words, so a split must not break
        // at it.
        return Character.isLetterOrDigit(c) || c == '\u200c';
    }

    /** Adds the word built so far to words, if any, and empties the builder for the next one. */
    public static void flush(StringBuilder builder, List<String> words) {
        // An empty builder adds nothing, so repeated flushes never add empty words.
        if (builder.length() > 0) {
            words.add(builder.toString());
            builder.setLength(0);
        }
    }
}
