package app.core;

import java.util.Iterator;

/** A range of characters with a step, stepped through by a CharProgressionIterator (Kotlin's CharProgression). */
public abstract class CharRange implements Iterable<Character> {
    public final char first;
    public final char last;
    public final int step;

    protected CharRange(char first, char last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Character> iterator() {
        // A fresh iterator from first on each call, so the range can be walked more than once.
        return new CharProgressionIterator(first, last, step);
    }
}
