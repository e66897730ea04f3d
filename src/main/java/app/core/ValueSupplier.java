package app.core;

import kotlin.Function;

/**
 * Callback that yields a value on demand; the result is untyped, so callers must cast it.
 */
public interface ValueSupplier extends Function {
    Object getValue();
}
