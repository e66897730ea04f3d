package app.core;

public final class ModuleSuccess extends LoadResult {
    /**
     * A single stateless instance.
     */
    public static final ModuleSuccess INSTANCE = new ModuleSuccess();

    /** INSTANCE under the name EmojiModuleInstaller uses. */
    public static final ModuleSuccess SUCCESS = INSTANCE;

}
