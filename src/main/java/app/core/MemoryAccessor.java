/*
 * Abstract access to reference fields at a given offset inside a message object. Two shared static
 * implementations are exposed for use.
 */
package app.core;

import java.util.List;

public abstract class MemoryAccessor {
    public static final DefaultListAccessor primitiveAccess = new DefaultListAccessor();
    public static final ProtoListAccessor objectAccess = new ProtoListAccessor();

    public abstract void putReference(long offset, Object message);

    public abstract void copyReference(long offset, Object message, Object other);

    public abstract List getReferences(long offset, Object message);
}
