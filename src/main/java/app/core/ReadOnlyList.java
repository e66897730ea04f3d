/*
 * An abstract base for read-only lists on top of Kotlin's AbstractCollection. Concrete subclasses
 * must supply size and get. From iteration, this class derives List equality, hashing, forward and
 * backward search, list iterators and sublists. Every index-based mutator throws
 * UnsupportedOperationException.
 */
package app.core;

import kotlin.collections.AbstractCollection;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReadOnlyList extends AbstractCollection implements List {
    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object other) {
        boolean allEqual;
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        Collection collection = (Collection) other;
        Intrinsics.checkNotNullParameter(collection, "other");
        // Sizes are compared first, so the paired walk can call otherIterator.next without running
        // past its end.
        if (size() == collection.size()) {
            Iterator otherIterator = collection.iterator();
            Iterator thisIterator = iterator();
            while (true) {
                if (!thisIterator.hasNext()) {
                    allEqual = true;
                    break;
                } else if (!Intrinsics.areEqual(thisIterator.next(), otherIterator.next())) {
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
        int hash = 1;
        while (it.hasNext()) {
            Object next = it.next();
            hash = (hash * 31) + (next != null ? next.hashCode() : 0);
        }
        return hash;
    }

    @Override // java.util.List
    public int indexOf(Object element) {
        Iterator it = iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                return -1;
            }
            if (Intrinsics.areEqual(it.next(), element)) {
                return index;
            }
            index++;
        }
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.List
    public final Iterator iterator() {
        return new IteratorAdapter(1, this);
    }

    @Override // java.util.List
    public int lastIndexOf(Object element) {
        // Walks back from the end. After previous(), the cursor sits just before the match, so
        // nextIndex gives its position. For [a,b,a], searching for a returns 2.
        ListIterator listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (Intrinsics.areEqual(listIterator.previous(), element)) {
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
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        return new SubListView(this, fromIndex, toIndex);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }
}
