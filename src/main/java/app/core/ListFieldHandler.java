package app.core;

import java.util.List;

/**
 * Stands in for the package-private ListFieldSchema of androidx.datastore.preferences.protobuf under
 * the method names ProtoListAccessor uses; it is a MemoryAccessor (the in-tree copy of
 * ListFieldSchema), whose three operations it hands on to them.
 */
public abstract class ListFieldHandler extends MemoryAccessor {
    /** Freezes the list field at the given offset of message (makeImmutableListAt). */
    public abstract void makeImmutable(long offset, Object message);

    /** Appends the list field of other to that of message (mergeListsAt). */
    public abstract void mergeList(long offset, Object message, Object other);

    /** The list field of message, made mutable first if needed (mutableListAt). */
    public abstract List getMutableList(long offset, Object message);

    /**
     * The three MemoryAccessor operations are final and map one-to-one onto the list operations.
     * Subclasses implement only the abstract methods.
     */
    @Override
    public final void putReference(long offset, Object message) {
        makeImmutable(offset, message);
    }

    /**
     * other's list is appended to message's list at the same offset.
     */
    @Override
    public final void copyReference(long offset, Object message, Object other) {
        mergeList(offset, message, other);
    }

    @Override
    public final List getReferences(long offset, Object message) {
        return getMutableList(offset, message);
    }
}
