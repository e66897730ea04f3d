package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a result with the callback run if it is cancelled.
 */
public final class CancellableResult {
    public final Object result;
    public final Function1 onCancellation;

    public CancellableResult(Object obj, Function1 callback) {
        this.result = obj;
        this.onCancellation = callback;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancellableResult)) {
            return false;
        }
        CancellableResult completedWithCancellation = (CancellableResult) obj;
        // Both fields take part in equality, so two results with equal values but different
        // callbacks are unequal.
        return KotlinHelpers.areEqual(this.result, completedWithCancellation.result) && KotlinHelpers.areEqual(this.onCancellation, completedWithCancellation.onCancellation);
    }

    public final int hashCode() {
        Object obj = this.result;
        // Only result may be null here; a null onCancellation would throw.
        return this.onCancellation.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    public final String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ')';
    }
}
