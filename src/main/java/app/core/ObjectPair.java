/*
 * Serializable pair of two nullable values held in final fields, with value-based equality,
 * hashing and a parenthesized text form.
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectPair implements Serializable {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectPair)) {
            return false;
        }
        ObjectPair other = (ObjectPair) obj;
        // Both components are compared null-safely, so two pairs of nulls are equal.
        return Intrinsics.areEqual(this.first, other.first) && Intrinsics.areEqual(this.second, other.second);
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        int secondHash = 0;
        // A null component counts as hash 0; for component hashes 1 and 2 the result is 1 * 31 + 2
        // = 33.
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return hashCode + secondHash;
    }

    @Override
    public final String toString() {
        // Nulls print as null, for example (a, null).
        return "(" + this.first + ", " + this.second + ")";
    }
}
