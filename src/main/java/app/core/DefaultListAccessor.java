package app.core;

import java.util.List;

/**
 * Stands in for the package-private ListFieldSchemaFull of androidx.datastore.preferences.protobuf,
 * the list-field schema of the full protobuf runtime. Only the lite runtime is present here, so
 * each operation reports that.
 */
public final class DefaultListAccessor extends MemoryAccessor {
    @Override
    public void putReference(long j, Object obj) {
        // Each operation throws UnsupportedOperationException, and none touches obj.
        throw new UnsupportedOperationException("The full protobuf runtime is not present.");
    }

    @Override
    public void copyReference(long j, Object obj, Object obj2) {
        throw new UnsupportedOperationException("The full protobuf runtime is not present.");
    }

    @Override
    public List getReferences(long j, Object obj) {
        throw new UnsupportedOperationException("The full protobuf runtime is not present.");
    }
}
