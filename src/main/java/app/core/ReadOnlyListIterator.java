/*
 * A two-way list iterator over a read-only list that starts at a given position. The cursor index
 * and the list come from IteratorAdapter, and set and add always throw.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Stands in for the private ListIteratorImpl of kotlin.collections.AbstractList: a read-only list
 * iterator over a ReadOnlyList that starts at the given position.
 */
final class ReadOnlyListIterator extends IteratorAdapter implements ListIterator {
    ReadOnlyListIterator(ReadOnlyList list, int index) {
        super(1, list);
        int size = list.size();
        // The index may equal size, which places the cursor after the last element; for a
        // 3-element list, 0 to 3 are accepted.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        this.index = index;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The index is decremented before the read, so nextIndex afterwards names the element just
        // returned.
        return list.get(--index);
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
