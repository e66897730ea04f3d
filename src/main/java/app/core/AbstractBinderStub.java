/*
 * Abstract Binder that is also an IInterface, exposing a zero constant flags.
 */
package app.core;

import android.os.Binder;
import android.os.IInterface;

public abstract class AbstractBinderStub
extends Binder
implements IInterface {
    public static final int flags;

    static {
        flags = 0;
    }
}
