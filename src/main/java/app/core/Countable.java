package app.core;

/**
 * This adds no members of its own beyond BaseCallback.
 */
public interface Countable extends BaseCallback {
}
