package app.core;

public final class EqualityFunction extends FixedArityFunction implements TwoArgFunction {
    /**
     * This is the shared instance. Its arity of 2 matches the two arguments of invoke.
     */
    public static final EqualityFunction INSTANCE = new EqualityFunction(2);

    public EqualityFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return KotlinSupport.areEqual(obj, obj2);
    }
}
