package app.core;

/** Whether the app does the change itself, guides the user through it, or cannot do it. */
public enum SupportLevel {
    /**
     * The declaration order runs from most to least done by the app.
     */
    AUTO, GUIDED, BLOCKED
}
