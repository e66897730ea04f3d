/*
 * Singleton coroutine context with no elements. plus returns the other context unchanged, minusKey
 * returns itself, get returns null, fold returns the initial value without calling the operation,
 * and hashCode is 0, so combining it with any context leaves that context as it is.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

/**
 * This context is used as a placeholder when there is no coroutine context in use.
 * 
 * It does not contain any elements.
 */
public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE;

    static {
        INSTANCE = new EmptyContext();
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        // Null arguments are rejected by the Intrinsics checks even where the result ignores the
        // argument.
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final Object fold(final Object initial, final Function2 operation) {
        return initial;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
