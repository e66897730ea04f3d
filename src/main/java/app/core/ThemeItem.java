/*
 * Marker interface that adds no members to kotlin.Function.
 */
package app.core;

import kotlin.Function;

public interface ThemeItem extends Function {
}
