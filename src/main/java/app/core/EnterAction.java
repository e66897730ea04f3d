/*
 * A stateless KeyAction subclass shared through its single INSTANCE.
 */
package app.core;

public final class EnterAction extends KeyAction {
    public static final EnterAction INSTANCE = new EnterAction();
}
