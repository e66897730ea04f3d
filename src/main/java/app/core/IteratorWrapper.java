package app.core;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/**
 * Stands in for the private Sequence that kotlin.sequences' Iterator.asSequence() wraps an iterator
 * in: its iterator() hands out that iterator. kind is kept as the caller passes it.
 */
public final class IteratorWrapper implements Sequence {
    public final int kind;
    private final Iterator iterator;

    public IteratorWrapper(int kind, Iterator iterator) {
        this.kind = kind;
        this.iterator = iterator;
    }

    /**
     * Returns the same iterator on every call, so the sequence can be walked only once.
     */
    @Override
    public Iterator iterator() {
        return iterator;
    }
}
