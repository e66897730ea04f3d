/*
 * Pairs a result value with a one-argument callback and gives the pair value semantics, so
 * equality, hashing and text all use both fields.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CancellableResult {
    public final Object result;
    public final Function1 onCancellation;

    public CancellableResult(Object result, Function1 callback) {
        this.result = result;
        this.onCancellation = callback;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancellableResult)) {
            return false;
        }
        CancellableResult other = (CancellableResult) obj;
        return Intrinsics.areEqual(this.result, other.result) && Intrinsics.areEqual(this.onCancellation, other.onCancellation);
    }

    public final int hashCode() {
        Object value = this.result;
        // Hash is result hash times 31 plus callback hash, with a null result counting as 0; e.g.
        // result hash 2 and callback hash 5 give 67. A null callback makes this throw.
        return this.onCancellation.hashCode() + ((value == null ? 0 : value.hashCode()) * 31);
    }

    public final String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ')';
    }
}
