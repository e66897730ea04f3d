package app.core;

/**
 * One style of the fancy text panel: alphabet is the FancyText style id, name its label.
 */
public final class TextStyle {
    public final String alphabet;
    public final String name;

    /**
     * Both fields are stored as given. Neither is checked.
     */
    public TextStyle(String alphabet, String name) {
        this.alphabet = alphabet;
        this.name = name;
    }
}
