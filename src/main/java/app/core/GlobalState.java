package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Stand-in for the private ATOMIC_HELPER of androidx.concurrent.futures.AbstractResolvableFuture:
 * writes the owner thread of a ThreadLink.
 */
public final class GlobalState {
    /**
     * Its single instance.
     */
    public static final GlobalState atomicHelper = new GlobalState();

    /**
     * newUpdater requires ThreadLink.owner to be a volatile Thread field. Otherwise initialising
     * this class fails.
     */
    private static final AtomicReferenceFieldUpdater<ThreadLink, Thread> OWNER =
            AtomicReferenceFieldUpdater.newUpdater(ThreadLink.class, Thread.class, "owner");

    private GlobalState() {
    }

    /** A lazy write: other threads see it at the latest with the next volatile write. */
    public void putThread(ThreadLink link, Thread thread) {
        OWNER.lazySet(link, thread);
    }
}
