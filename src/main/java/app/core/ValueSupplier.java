package app.core;

/**
 * Callback that yields a value on demand; the result is untyped, so callers must cast it.
 */
public interface ValueSupplier extends BaseCallback {
    Object getValue();
}
