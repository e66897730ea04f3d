package app.core;

import androidx.datastore.preferences.protobuf.Internal;

import java.util.List;

/**
 * Reads, merges and freezes list fields stored at raw object offsets.
 */
public final class ProtoListAccessor extends ListFieldHandler {

    /**
     * Freezes the list stored at offset in message; later writes must go through getMutableList.
     */
    @Override
    public final void makeImmutable(long offset, Object message) {
        ((Internal.ProtobufList) UnsafeAccess.memory.getObject(offset, message)).makeImmutable();
    }

    @Override
    public final void mergeList(long offset, Object message, Object other) {
        UnsafeAccess.Accessor memory = UnsafeAccess.memory;
        Internal.ProtobufList list = (Internal.ProtobufList) memory.getObject(offset, message);
        Internal.ProtobufList otherList = (Internal.ProtobufList) memory.getObject(offset, other);
        int size = list.size();
        int otherSize = otherList.size();
        // Appends only when both lists are non-empty; a frozen target is first copied with room
        // for both.
        if (size > 0 && otherSize > 0) {
            if (!list.isModifiable()) {
                list = list.mutableCopyWithCapacity(otherSize + size);
            }
            list.addAll(otherList);
        }
        // If message's list is empty, other's list object itself is stored there, not a copy.
        if (size > 0) {
            otherList = list;
        }
        UnsafeAccess.putObject(offset, message, otherList);

    }

    /**
     * A frozen list is replaced by a mutable copy with double capacity, or 10 when empty, and the
     * copy is written back so later calls reuse it.
     */
    @Override
    public final List getMutableList(long offset, Object message) {
        Internal.ProtobufList list = (Internal.ProtobufList) UnsafeAccess.memory.getObject(offset, message);
        if (!list.isModifiable()) {
            int size = list.size();
            if (size == 0) {
                size = 10;
            } else {
                size *= 2;
            }
            list = list.mutableCopyWithCapacity(size);
            UnsafeAccess.putObject(offset, message, list);
        }
        return list;

    }
}
