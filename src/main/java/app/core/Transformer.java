/*
 * Single-method interface that maps a Transformable to a Transformable.
 */
package app.core;

public interface Transformer {
    Transformable transform(Transformable value);
}
