package app.core;

public final class ModuleSuccess extends LoadResult {
    /**
     * A single stateless instance.
     */
    public static final ModuleSuccess INSTANCE = new ModuleSuccess();

    /** The same instance; EmojiModuleInstaller reads it as SUCCESS. */
    public static final ModuleSuccess SUCCESS = INSTANCE;

}
