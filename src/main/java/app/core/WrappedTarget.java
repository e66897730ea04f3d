package app.core;

/**
 * The object a WrapperBase wraps; it adds no members.
 */
public interface WrappedTarget {
}
