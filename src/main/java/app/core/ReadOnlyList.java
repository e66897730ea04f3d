package app.core;

import kotlin.collections.AbstractCollection;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Base for immutable lists: every mutator throws, while reads go through iterators built on this
 * list.
 */
public abstract class ReadOnlyList extends AbstractCollection implements List {
    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        boolean allEqual;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        Collection collection = (Collection) obj;
        KotlinHelpers.checkParameterNotNull(collection, "other");
        // Sizes are compared first, so the loop can call otherIterator.next() without checking
        // hasNext.
        if (size() == collection.size()) {
            Iterator otherIterator = collection.iterator();
            Iterator thisIterator = iterator();
            while (true) {
                if (!thisIterator.hasNext()) {
                    allEqual = true;
                    break;
                } else if (!KotlinHelpers.areEqual(thisIterator.next(), otherIterator.next())) {
                    allEqual = false;
                    break;
                }
            }
            if (allEqual) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        Iterator it = iterator();
        int i = 1;
        while (it.hasNext()) {
            Object next = it.next();
            i = (i * 31) + (next != null ? next.hashCode() : 0);
        }
        return i;
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        Iterator it = iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                return -1;
            }
            if (KotlinHelpers.areEqual(it.next(), obj)) {
                return i;
            }
            i++;
        }
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.List
    public final Iterator iterator() {
        return new IteratorAdapter(1, this);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        ListIterator listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (KotlinHelpers.areEqual(listIterator.previous(), obj)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        return new SubListView(this, fromIndex, toIndex);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int i) {
        return new ReadOnlyListIterator(this, i);
    }
}
