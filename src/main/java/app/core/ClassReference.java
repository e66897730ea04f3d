/*
 * Wraps a Class as a ClassProvider. Two references are equal exactly when they wrap equal classes,
 * and the hash code is that class's own hash, so references behave consistently as map or set
 * keys.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements ClassProvider {
    public final Class jClass;

    public ClassReference(Class jClass) {
        // Null is rejected here, so getType, hashCode and toString never see a null class.
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getType() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassReference) {
            return Intrinsics.areEqual(this.jClass, ((ClassReference) obj).jClass);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
