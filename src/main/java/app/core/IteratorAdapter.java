package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stands in for the private IteratorImpl of kotlin.collections.AbstractList: walks a ReadOnlyList
 * by index. kind is kept as the caller passes it.
 */
class IteratorAdapter implements Iterator {
    public final int kind;
    protected final ReadOnlyList list;
    /** Index of the element that next() returns. */
    protected int index;

    IteratorAdapter(int kind, ReadOnlyList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        // size is read on every call, so it reflects the list as it is now. There is no
        // concurrent-modification check.
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The index advances before get runs, so it moves on even if get throws.
        return list.get(index++);
    }

    @Override
    public void remove() {
        // Always throws, because the list is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
