package app.core;

import androidx.datastore.preferences.protobuf.Internal;

import java.util.List;

/**
 * Reads, merges and freezes list fields stored at raw object offsets.
 */
public final class ProtoListAccessor extends ListFieldHandler {

    /**
     * Freezes the list stored at offset j of obj; later writes must go through getMutableList.
     */
    @Override
    public final void makeImmutable(long j, Object obj) {
        ((Internal.ProtobufList) UnsafeAccess.memory.getObject(j, obj)).makeImmutable();
    }

    @Override
    public final void mergeList(long j, Object obj, Object obj2) {
        UnsafeAccess.Accessor memory = UnsafeAccess.memory;
        Internal.ProtobufList protoStringList = (Internal.ProtobufList) memory.getObject(j, obj);
        Internal.ProtobufList protoStringList2 = (Internal.ProtobufList) memory.getObject(j, obj2);
        int size = protoStringList.size();
        int size2 = protoStringList2.size();
        // Appends only when both lists are non-empty; a frozen target is first copied with room
        // for both.
        if (size > 0 && size2 > 0) {
            if (!protoStringList.isModifiable()) {
                protoStringList = protoStringList.mutableCopyWithCapacity(size2 + size);
            }
            protoStringList.addAll(protoStringList2);
        }
        // If obj's list is empty, obj2's list object itself is stored into obj, not a copy.
        if (size > 0) {
            protoStringList2 = protoStringList;
        }
        UnsafeAccess.putObject(j, obj, protoStringList2);

    }

    /**
     * A frozen list is replaced by a mutable copy with double capacity, or 10 when empty, and the
     * copy is written back so later calls reuse it.
     */
    @Override
    public final List getMutableList(long j, Object obj) {
        Internal.ProtobufList protoStringList = (Internal.ProtobufList) UnsafeAccess.memory.getObject(j, obj);
        if (!protoStringList.isModifiable()) {
            int size = protoStringList.size();
            if (size == 0) {
                size = 10;
            } else {
                size *= 2;
            }
            protoStringList = protoStringList.mutableCopyWithCapacity(size);
            UnsafeAccess.putObject(j, obj, protoStringList);
        }
        return protoStringList;

    }
}
