package app.core;

/**
 * The language key: moves to the next language of the settings' cycle.
 */
public final class LanguageCycleAction extends KeyAction {
    /**
     * Holds no state, so this one instance serves every language key.
     */
    public static final LanguageCycleAction INSTANCE = new LanguageCycleAction();
}
