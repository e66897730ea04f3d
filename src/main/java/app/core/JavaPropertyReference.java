package app.core;

/**
 * Readable property reference for Java members. invoke never returns a value.
 */
public final class JavaPropertyReference extends ReferenceBase implements ReadableProperty {
    @Override
    public final CallableType getReflected() {
        // getClass here only forces a NullPointerException if INSTANCE is null.
        ReflectionFactory.INSTANCE.getClass();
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
        CallableType notKotlinReflection = compute();
        if (notKotlinReflection == this) {
            throw new ReflectionMissingError(
                    "Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((JavaPropertyReference) (ReadableProperty) ((PropertyType) notKotlinReflection)).checkKotlinReflection();
    }

    @Override
    public final Object invoke(final Object receiver) {
        checkKotlinReflection();
        // If the check returns normally, throw null raises a NullPointerException.
        throw null;
    }

    public JavaPropertyReference(final Object receiver, final Class owner, final String name, final String signature) {
        super(receiver, owner, name, signature);
    }
}
