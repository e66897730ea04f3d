/*
 * Holds two shared coroutine dispatchers: the default pool as defaultPolicy and the IO pool as
 * defaultSettings.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class Defaults {

    public static final CoroutineDispatcher defaultPolicy = Dispatchers.getDefault();

    public static final CoroutineDispatcher defaultSettings;

    static {
        defaultSettings = Dispatchers.getIO();
    }
}
