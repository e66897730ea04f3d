package app.core;

/**
 * What a key does when it is tapped; KeyActionHandler dispatches on the subtype.
 */
public abstract class KeyAction {
}
