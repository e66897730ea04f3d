/*
 * Marker interface that adds no members of its own to kotlin's Function type.
 */
package app.core;

import kotlin.Function;

public interface Countable extends Function {
}
