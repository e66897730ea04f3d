package app.core;

/** first..last, both ends included, step 1 (Kotlin's CharRange). */
public final class CharRangeImpl extends CharRange {
    public CharRangeImpl(char first, char last) {
        // Step 1: every character from first up to last is visited.
        super(first, last, 1);
    }
}
