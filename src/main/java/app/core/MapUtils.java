package app.core;

import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.MapFieldLite;

import java.util.Map;
import java.util.Set;

public final class MapUtils {
    /**
     * Returns map unchanged when other is empty. Otherwise an immutable map is copied first, so
     * callers must use the returned map, not the argument.
     */
    public static MapFieldLite mergeFrom(Object map, Object other) {
        MapFieldLite mapField = (MapFieldLite) map;
        MapFieldLite otherField = (MapFieldLite) other;
        if (!otherField.isEmpty()) {
            if (!mapField.isMutable()) {
                mapField = mapField.mutableCopy();
            }
            // putAll checks that the map is mutable (MapFieldLite.ensureMutable is private).
            if (!otherField.isEmpty()) {
                mapField.putAll(otherField);
            }
        }
        return mapField;
    }

    /**
     * Returns 0 for an empty map. Otherwise it adds up each entry's size as a message field with
     * the given field number: tag, length prefix and the key and value.
     */
    public static int computeSize(Object map, int fieldNumber, Object metadata) {
        MapFieldLite mapField = (MapFieldLite) map;
        MapEntryLite entryType = (MapEntryLite) metadata;
        if (mapField.isEmpty()) {
            return 0;
        }
        int result = 0;
        for (Map.Entry entry : (Set<Map.Entry>) mapField.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // computeMessageSize counts the tag, the length prefix and the entry itself.
            int entrySize = entryType.computeMessageSize(fieldNumber, key, value);
            result += entrySize;
        }
        return result;
    }
}
