package app.core;

import android.os.Binder;

/**
 * Binder base for RemoteInterface stubs; flags is always 0.
 */
public abstract class AbstractBinderStub
extends Binder
implements RemoteInterface {
    public static final int flags;

    static {
        flags = 0;
    }
}
