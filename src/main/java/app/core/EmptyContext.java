package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import java.io.Serializable;

/**
 * This context is used as a placeholder when there is no coroutine context in use.
 * 
 * It does not contain any elements.
 */
public final class EmptyContext implements CoroutineContext, Serializable {
    /**
     * The single shared instance.
     */
    public static final EmptyContext INSTANCE;

    static {
        EmptyContext context = new EmptyContext();
        INSTANCE = context;
    }

    /**
     * The empty context is the identity for plus: the other context is returned unchanged.
     */
    @Override
    public final CoroutineContext plus(final CoroutineContext coroutineContext) {
        KotlinHelpers.checkParameterNotNull(coroutineContext, "context");
        return coroutineContext;
    }

    /**
     * Removing a key from an empty context still leaves it empty.
     */
    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key coroutineKey) {
        KotlinHelpers.checkParameterNotNull(coroutineKey, "key");
        return this;
    }

    /**
     * A constant hash is enough because only one instance exists.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key coroutineKey) {
        KotlinHelpers.checkParameterNotNull(coroutineKey, "key");
        return null;
    }

    /**
     * With no elements, folding returns the initial value untouched.
     */
    @Override
    public final Object fold(final Object obj, final Function2 function2) {
        return obj;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
