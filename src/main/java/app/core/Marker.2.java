package app.core;

/**
 * This interface has no members; only type checks can use it.
 */
public interface Marker {
}
