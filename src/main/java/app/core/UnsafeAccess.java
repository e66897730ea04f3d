package app.core;

import java.lang.reflect.Field;

/**
 * Stands in for the package-private UnsafeUtil of androidx.datastore.preferences.protobuf as
 * ProtoListAccessor uses it: reads and writes an object field of a message at a raw field offset,
 * through sun.misc.Unsafe.
 */
public final class UnsafeAccess {
    public static final Accessor memory = new Accessor();

    /**
     * This is loaded once, at class initialisation. If the field cannot be read, the class fails
     * to initialise and every later use throws.
     */
    private static final sun.misc.Unsafe UNSAFE = loadUnsafe();

    private UnsafeAccess() {
    }

    private static sun.misc.Unsafe loadUnsafe() {
        try {
            // theUnsafe is the instance sun.misc.Unsafe keeps for itself; reflection is the only
            // way to reach it from here.
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes value into the field at offset of target. */
    public static void putObject(long offset, Object target, Object value) {
        // Callers pass the offset first, while Unsafe takes the target first. The offset must
        // belong to a field of target's class; nothing here checks it.
        UNSAFE.putObject(target, offset, value);
    }

    /** Field access at raw offsets (UnsafeUtil.MemoryAccessor). */
    public static final class Accessor {
        /** The field at offset of target. */
        public Object getObject(long offset, Object target) {
            return UNSAFE.getObject(target, offset);
        }
    }
}
