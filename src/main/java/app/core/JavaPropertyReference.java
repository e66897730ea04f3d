package app.core;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

/**
 * Readable property reference for Java members. invoke never returns a value.
 */
public final class JavaPropertyReference extends PropertyReference1 {
    /**
     * Whether this is a synthetic Java property (flag 2 of PropertyReference, whose field is
     * private); the constructor below passes no flags.
     */
    private final boolean syntheticProperty = false;

    @Override
    public final KProperty1 getReflected() {
        // Without kotlin-reflect the reflection factory gives the reference itself.
        return this;
    }

    /**
     * Synthetic properties are rejected first. If compute() returns this reference, no reflection
     * implementation is present. Otherwise the check repeats on the computed reference.
     */
    public final void checkKotlinReflection() {
        if (syntheticProperty) {
            throw new UnsupportedOperationException(
                    "Kotlin reflection is not yet supported for synthetic Java properties");
        }
        KCallable computed = compute();
        if (computed == this) {
            throw new KotlinReflectionNotSupportedError(
                    "Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((JavaPropertyReference) computed).checkKotlinReflection();
    }

    @Override
    public final Object invoke(final Object receiver) {
        checkKotlinReflection();
        // If the check returns normally, throw null raises a NullPointerException.
        throw null;
    }

    /**
     * The property's value on receiver, through its getter.
     */
    @Override
    public final Object get(final Object receiver) {
        return getGetter().call(receiver);
    }

    public JavaPropertyReference(final Object receiver, final Class owner, final String name, final String signature) {
        super(receiver, owner, name, signature, 0);
    }
}
