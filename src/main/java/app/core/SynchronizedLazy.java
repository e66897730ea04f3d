package app.core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for kotlin.SynchronizedLazyImpl (private in the Kotlin standard library): the value is
 * built by the initializer on the first getValue call, once, under a lock; until then value holds
 * UNINITIALIZED.
 */
public final class SynchronizedLazy implements Lazy<Object> {
    public static final Object UNINITIALIZED = new Object();

    private Function0<?> initializer;
    private volatile Object value = UNINITIALIZED;

    public SynchronizedLazy(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        // The volatile field is read once, so no lock is taken after the value is set.
        Object current = value;
        if (current != UNINITIALIZED) {
            return current;
        }
        synchronized (this) {
            // The check is repeated under the lock, so two first callers run the initializer only
            // once.
            if (value == UNINITIALIZED) {
                // If the initializer throws, value stays UNINITIALIZED and the next call runs it
                // again.
                value = initializer.invoke();
                // The initializer is dropped once used, so what it holds can be collected.
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED;
    }
}
