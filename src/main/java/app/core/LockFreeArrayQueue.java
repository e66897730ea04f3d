/*
 * A bounded ring of slots whose head counter, tail counter, frozen flag and closed flag live in
 * one long that changes only by compare-and-set, so producers and consumers coordinate without
 * locks. tryAddLast reserves a slot by advancing tail and then writes the element; removeFirst
 * advances head and then clears the slot. allocateNext freezes the queue and builds a successor
 * with twice the capacity and the same counters, leaving a Placeholder for each reserved slot not
 * yet written. tryAddLast and the single-consumer path of removeFirst follow the _next chain to
 * finish their work after a freeze. close sets the closed flag unless the queue is frozen.
 */
package app.core;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore.Placeholder;
import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// State word: bits 0-29 head, bits 30-59 tail, bit 60 frozen, bit 61 closed.
public final class LockFreeArrayQueue {

    public static final AtomicLongFieldUpdater STATE_UPDATER = AtomicLongFieldUpdater.newUpdater(
            LockFreeArrayQueue.class, "_state");
    /**
     * removeFirst returns this on a frozen queue, so callers can tell it apart from null, which
     * means empty.
     */
    public static final Symbol REMOVE_FROZEN = new Symbol("REMOVE_FROZEN");
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeArrayQueue.class, Object.class, "_next");
    public final int capacity;
    public final boolean singleConsumer;
    private volatile Object _next;
    private volatile long _state;
    public final AtomicReferenceArray array;
    /**
     * Counters wrap at 2^30 inside their fields, and only their low bits, ANDed with mask, index
     * the array.
     */
    public final int mask;

    public LockFreeArrayQueue(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.mask = capacity - 1;
        this.array = new AtomicReferenceArray(capacity);
        // The mask must fit the 30-bit counter field, and capacity must be a power of two.
        // Capacity 8 passes; capacity 6 fails because highestOneBit gives 4.
        if (!(mask <= 1073741823)) {
            throw (new IllegalStateException("Check failed.".toString()));
        } else if (Integer.highestOneBit(capacity) != capacity) {
            throw (new IllegalStateException("Check failed.".toString()));
        }
    }

    // Returns 0 when added, 1 when frozen or full, 2 when closed.
    public final int tryAddLast(Object element) {
        while (true) {
            long oldState = STATE_UPDATER.get(this);
            if ((oldState & 3458764513820540928L) != 0L) {
                // When both flags are set, closed wins and the result is 2.
                return (oldState & 2305843009213693952L) != 0L ? 2 : 1;
            }

            int head = (int) (1073741823L & oldState);
            int tail = (int) ((oldState & 1152921503533105152L) >> 30);
            // With capacity 8, head 0 and tail 6, (6 + 2) & 7 = 0, which equals head's index, so
            // the add is refused. At most capacity - 2 elements are stored.
            if (((tail + 2) & mask) == (head & mask)) {
                return 1;
            }

            // A non-null slot at tail means a consumer has moved head past it but has not cleared
            // it yet. A queue of 1024 or more that is at most half full spins until the slot is
            // cleared; otherwise the call returns 1.
            if (!singleConsumer && array.get(tail & mask) != null) {
                int capacity = this.capacity;
                if (capacity >= 1024 && ((tail - head) & 1073741823) <= capacity >> 1) {
                    continue;
                }
                return 1;
            }

            // Masking to 30 bits keeps a wrapped counter inside the tail field.
            int newTail = (tail + 1) & 1073741823;
            if (STATE_UPDATER.compareAndSet(this,
                    oldState, (oldState & -1152921503533105153L) | (long) newTail << 30)) {
                // The slot is written only after the CAS, so a consumer can briefly find a
                // reserved slot that is still null. removeFirst handles that case.
                array.set(tail & mask, element);
                // Fill the placeholder left for this slot in any queue that replaced a frozen one.
                LockFreeArrayQueue next = this;
                // The walk stops at the first queue that is not frozen or whose slot does not hold
                // this element's Placeholder.
                while ((STATE_UPDATER.get(next) & 1152921504606846976L) != 0L) {
                    next = next.allocateNext();
                    AtomicReferenceArray nextArray = next.array;
                    int index = tail & next.mask;
                    Object value = nextArray.get(index);
                    if (value instanceof Placeholder && ((Placeholder) value).index == tail) {
                        nextArray.set(index, element);
                    } else {
                        next = null;
                    }
                    if (next == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    /**
     * Returns true if the queue was already closed or this call closed it, and false if the queue
     * is frozen.
     */
    public final boolean close() {
        long oldState;
        do {
            oldState = STATE_UPDATER.get(this);
            if ((oldState & 2305843009213693952L) != 0L) {
                return true;
            }

            if ((oldState & 1152921504606846976L) != 0L) {
                return false;
            }
        } while (!(STATE_UPDATER.compareAndSet(this,
                oldState, oldState | 2305843009213693952L)));

        return true;
    }

    public final LockFreeArrayQueue allocateNext() {
        long oldState;
        do {
            oldState = STATE_UPDATER.get(this);
            // Once the frozen bit is set, every state CAS in this class that expects an unfrozen
            // state fails. The head and tail in oldState are therefore final.
            if ((oldState & 1152921504606846976L) != 0L) {
                break;
            }
        } while (!(STATE_UPDATER.compareAndSet(this,
                oldState, oldState | 1152921504606846976L)));

        while (true) {
            LockFreeArrayQueue next = (LockFreeArrayQueue) NEXT_UPDATER.get(this);
            if (next != null) {
                return next;
            }

            // If another thread installs its successor first, this one is dropped and the loop
            // returns the installed successor.
            next = new LockFreeArrayQueue(2 * capacity, singleConsumer);

            int head = (int) (1073741823L & oldState);
            int tail = (int) ((oldState & 1152921503533105152L) >> 30);

            // Copies every reserved slot. Indexing with next.mask keeps the counter-to-index
            // mapping: with capacity 4, counter 5 moves from index 1 to index 5.
            while ((head & mask) != (tail & mask)) {
                Object value = array.get(head & mask);
                if (value == null) {
                    // A null slot was reserved but not yet written. The Placeholder records its
                    // counter so the late producer can fill it in the successor.
                    value = new Placeholder(head);
                }

                next.array.set(head & next.mask, value);
                ++head;
            }

            // The successor keeps the same head and tail counters and any closed bit, with the
            // frozen bit cleared.
            STATE_UPDATER.set(next, oldState & -1152921504606846977L);
            AtomicReferenceFieldUpdater nextUpdater = NEXT_UPDATER;

            do {
                if (nextUpdater.compareAndSet(this, null, next)) {
                    return next;
                }
            } while (nextUpdater.get(this) == null);
        }
    }

    public final Object removeFirst() {
        while (true) {
            long oldState = STATE_UPDATER.get(this);
            if ((oldState & 1152921504606846976L) != 0L) {
                return REMOVE_FROZEN;
            }

            int head = (int) (oldState & 1073741823L);
            int index = head & mask;
            // When head and tail map to the same index the queue is empty, because the full rule
            // never lets tail reach head's index.
            if ((((int) ((oldState & 1152921503533105152L) >> 30)) & mask) == index) {
                return null;
            }

            Object value = array.get(index);
            // A producer has reserved this slot but not written it yet. A single consumer reports
            // empty, while multiple consumers spin.
            if (value == null) {
                if (singleConsumer) {
                    return null;
                }
                continue;
            }

            // A Placeholder slot is one its producer has not filled yet, so it is reported as
            // empty.
            if (value instanceof Placeholder) {
                return null;
            }
            long newHead = (head + 1) & 1073741823;
            if (STATE_UPDATER.compareAndSet(this,
                    oldState, (oldState & -1073741824L) | newHead)) {
                // Clearing after the head CAS opens the window that tryAddLast's non-null check at
                // tail waits on.
                array.set(index, null);
                return value;
            }

            if (singleConsumer) {
                // The only consumer lost the race to a freeze; move the head in the successor queues.
                LockFreeArrayQueue q = this;
                while (true) {
                    long state = STATE_UPDATER.get(q);
                    int qHead = (int) (state & 1073741823L);
                    if ((state & 1152921504606846976L) != 0L) {
                        q = q.allocateNext();
                    } else {
                        // On an unfrozen queue the retry lands on this same queue, which also
                        // covers a failure caused by a producer moving tail. Through a frozen
                        // queue it reaches a successor with matching counters, sets head there and
                        // clears the copied slot.
                        if (!STATE_UPDATER.compareAndSet(q,
                                state, (state & -1073741824L) | newHead)) {
                            continue;
                        }
                        q.array.set(qHead & q.mask, null);
                        return value;
                    }
                }
            }
        }
    }
}
