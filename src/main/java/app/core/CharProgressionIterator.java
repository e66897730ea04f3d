/*
 * Iterates chars from a first to a last value by a fixed step and yields each one as a boxed
 * Character. The constructor decides whether there is anything to yield, and nextChar walks
 * forward until it lands exactly on last.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharProgressionIterator implements Iterator {
    public final int step;
    public final int last;
    public boolean hasMore;
    public int nextValue;

    public CharProgressionIterator(char first, char last, int step) {
        this.step = step;
        this.last = last;
        // The iterator is empty when the step points away from last: step 3 with first 'd' and
        // last 'a' yields nothing. A zero step takes the descending branch.
        boolean hasNext = true;
        if (step > 0) {
            if (Intrinsics.compare(first, last) > 0) {
                hasNext = false;
            }
        } else {
            if (Intrinsics.compare(first, last) < 0) {
                hasNext = false;
            }
        }
        this.hasMore = hasNext;
        // An empty iterator parks nextValue at last, so nextChar finds it there and throws.
        this.nextValue = !hasNext ? last : first;
    }

    public final boolean hasNext() {
        return this.hasMore;
    }

    public final Object next() {
        return this.nextChar();
    }

    public final Object nextChar() {
        int value = this.nextValue;
        // The walk stops only on equality with last, so last must be reachable from first in whole
        // steps: 'a' to 'e' by 2 yields a, c, e.
        if (value == this.last) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.nextValue = this.step + value;
        }
        return (char) value;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void remove() {
        throwReadOnly();
        throw null;
    }
}
