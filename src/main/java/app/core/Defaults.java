package app.core;

/**
 * Shared default policy and settings.
 */
public abstract class Defaults {

    public static final Policy defaultPolicy = Policy.DEFAULT;

    public static final Settings defaultSettings;

    static {
        // Read for its side effect of initializing Limits first.
        int i = Limits.level;
        defaultSettings = Settings.INSTANCE;
    }
}
