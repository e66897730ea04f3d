package app.core;

/**
 * A value that a Transformer takes and gives back; it adds no members.
 */
public interface Transformable {
}
