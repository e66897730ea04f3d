package app.core;

/**
 * Wraps a Java Class. Two references are equal and hash alike exactly when their classes are
 * equal.
 */
public final class ClassReference implements ClassProvider {
    public final Class jClass;

    public ClassReference(Class jClass) {
        KotlinHelpers.checkParameterNotNull(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getType() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassReference) {
            return KotlinHelpers.areEqual(this.jClass, ((ClassReference) obj).jClass);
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
