package app.core;

/**
 * One icon button of the cursor panel: its drawable name, the string id of its description and
 * the action run on tap.
 */
public final class PanelButton {
    public final String iconName;
    public final int labelId;
    public final ActionRunnable action;

    /**
     * All fields are final; a button's icon, label and action are fixed once built.
     */
    public PanelButton(String iconName, int labelId, ActionRunnable action) {
        this.iconName = iconName;
        this.labelId = labelId;
        this.action = action;
    }
}
