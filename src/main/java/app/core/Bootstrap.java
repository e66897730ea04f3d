package app.core;

/**
 * Native libraries are initialised when this class is first loaded.
 */
public final class Bootstrap implements StartupTask {
    static {
        NativeLibs.init();
    }
}
