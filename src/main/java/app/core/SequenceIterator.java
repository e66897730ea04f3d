package app.core;

import java.util.Iterator;

/**
 * Stands in for the private iterator of kotlin.sequences' TransformingSequence, the mode-1 sequence
 * of IterableSource: each element of the source sequence, passed through the target function.
 */
public final class SequenceIterator implements Iterator {
    private final Iterator iterator;
    private final IterableSource sequence;

    public SequenceIterator(IterableSource sequence) {
        this.sequence = sequence;
        this.iterator = ((kotlin.sequences.Sequence) sequence.source).iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return sequence.target.invoke(iterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
