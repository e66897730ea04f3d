/*
 * Two-argument function object that reports whether its arguments are equal, using Kotlin's
 * null-safe equality, so two nulls count as equal; INSTANCE is one shared object with arity 2.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EqualityFunction extends Lambda implements Function2 {
    public static final EqualityFunction INSTANCE = new EqualityFunction(2);

    public EqualityFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
