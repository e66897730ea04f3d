package app.core;

/**
 * A link in a list of waiting threads, where UNBOUND is a shared instance that has no owner
 * thread.
 */
public final class ThreadLink {
    public static final ThreadLink UNBOUND = new ThreadLink(0);
    public volatile ThreadLink next;
    public volatile Thread owner;

    public ThreadLink() {
        // Records the constructing thread as the owner.
        GlobalState.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Creates a link without recording the current thread.
    public ThreadLink(int unbound) {
    }
}
