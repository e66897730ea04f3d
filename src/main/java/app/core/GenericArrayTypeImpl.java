/*
 * Represents an array type such as T[] or List<String>[] for Gson reflection. It stores the
 * component type in Gson's canonical form so that equality and hashing agree with other
 * GenericArrayType implementations.
 */
package app.core;

import com.google.gson.internal.$Gson$Types;
import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        Objects.requireNonNull(componentType);
        // Canonicalizing here means two instances built from different Type implementations of the
        // same component compare equal.
        this.componentType = $Gson$Types.canonicalize(componentType);
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof GenericArrayType) && $Gson$Types.equals(this, (GenericArrayType) o);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        // For a String component, typeToString yields java.lang.String, giving java.lang.String[].
        return $Gson$Types.typeToString(this.componentType) + "[]";
    }
}
