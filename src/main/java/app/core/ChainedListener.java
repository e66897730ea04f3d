/*
 * Marker interface extending Kotlin's Function that declares no members of its own.
 */
package app.core;

import kotlin.Function;

public interface ChainedListener extends Function {
}
