package app.core;

/**
 * The space bar: commits a space; dragging on it moves the cursor.
 */
public final class SpaceAction extends KeyAction {
    public static final SpaceAction INSTANCE = new SpaceAction();
}
