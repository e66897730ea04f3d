package app.core;

import java.util.Map;
import java.util.Set;

public final class MapUtils {
    /**
     * Returns map unchanged when other is empty. Otherwise an immutable map is copied first, so
     * callers must use the returned map, not the argument.
     */
    public static LinkedMap mergeFrom(Object map, Object other) {
        LinkedMap linkedMap = (LinkedMap) map;
        LinkedMap linkedMap2 = (LinkedMap) other;
        if (!linkedMap2.isEmpty()) {
            if (!linkedMap.isMutable) {
                linkedMap = linkedMap.mutableCopy();
            }
            linkedMap.ensureMutable();
            if (!linkedMap2.isEmpty()) {
                linkedMap.putAll(linkedMap2);
            }
        }
        return linkedMap;
    }

    /**
     * Returns 0 for an empty map. Otherwise it folds each entry's hash, paired with the field
     * number, into one int through Accumulator.combine.
     */
    public static int computeSize(Object map, int fieldNumber, Object metadata) {
        LinkedMap linkedMap = (LinkedMap) map;
        MapEntryHasher hasher = (MapEntryHasher) metadata;
        if (linkedMap.isEmpty()) {
            return 0;
        }
        int result = 0;
        for (Map.Entry entry : (Set<Map.Entry>) linkedMap.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            int fieldPart = HashUtils.forField(fieldNumber);
            int entryHash = MapEntryHasher.compute(hasher.salt, key, value);
            result = Accumulator.combine(entryHash, entryHash, fieldPart, result);
        }
        return result;
    }
}
