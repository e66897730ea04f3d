package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Callback that yields a value on demand; the result is untyped, so callers must cast it. It is a
 * Kotlin Function0 whose invoke hands on to getValue.
 */
public interface ValueSupplier extends Function0 {
    Object getValue();

    @Override
    default Object invoke() {
        return getValue();
    }
}
