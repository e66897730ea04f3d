package app.core;

/**
 * Adds no members of its own.
 */
public abstract class AbstractHelper extends Checks {
}
