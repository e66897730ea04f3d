/*
 * Gson object constructor that never produces an object: every construct call throws a
 * JsonIOException carrying the stored message, and both branches do the same whatever the kind
 * value.
 */
package app.core;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class ThrowingSupplier implements ObjectConstructor {
    public final int kind;
    public final String message;

    public ThrowingSupplier(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object construct() {
        int kind = this.kind;
        String message = this.message;
        switch (kind) {
            case 0:
                throw new JsonIOException(message);
            default:
                throw new JsonIOException(message);
        }
    }
}
