package app.core;

import java.util.List;

/**
 * Stands in for the package-private ListFieldSchema of androidx.datastore.preferences.protobuf under
 * the method names ProtoListAccessor uses; it is a MemoryAccessor (the in-tree copy of
 * ListFieldSchema), whose three operations it hands on to them.
 */
public abstract class ListFieldHandler extends MemoryAccessor {
    /** Freezes the list field at offset j of message obj (makeImmutableListAt). */
    public abstract void makeImmutable(long j, Object obj);

    /** Appends the list field of obj2 to that of obj (mergeListsAt). */
    public abstract void mergeList(long j, Object obj, Object obj2);

    /** The list field of obj, made mutable first if needed (mutableListAt). */
    public abstract List getMutableList(long j, Object obj);

    @Override
    public final void putReference(long j, Object obj) {
        makeImmutable(j, obj);
    }

    @Override
    public final void copyReference(long j, Object obj, Object obj2) {
        mergeList(j, obj, obj2);
    }

    @Override
    public final List getReferences(long j, Object obj) {
        return getMutableList(j, obj);
    }
}
