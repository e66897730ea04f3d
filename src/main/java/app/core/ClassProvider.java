/*
 * Single-method contract for any object that reports a Class through getType.
 */
package app.core;

public interface ClassProvider {
    Class getType();
}
