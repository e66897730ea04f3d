package app.core;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

/**
 * construct always throws ConstructionException with the stored message. Both switch branches
 * behave the same, so kind never changes the outcome.
 */
public final class ThrowingSupplier implements ObjectConstructor {
    public final int kind;
    public final String message;

    public ThrowingSupplier(String message, int i) {
        this.kind = i;
        this.message = message;
    }

    @Override
    public final Object construct() {
        int i = this.kind;
        String str = this.message;
        switch (i) {
            case 0:
                throw new JsonIOException(str);
            default:
                throw new JsonIOException(str);
        }
    }
}
