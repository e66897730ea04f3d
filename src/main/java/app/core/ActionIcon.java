package app.core;

/**
 * A key action with the name of the drawable that shows it.
 */
public final class ActionIcon {
    /**
     * Both fields are set once in the constructor and never change.
     */
    public final KeyAction action;
    public final String iconName;

    public ActionIcon(KeyAction action, String iconName) {
        this.action = action;
        this.iconName = iconName;
    }
}
