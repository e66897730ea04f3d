package app.core;

/**
 * construct always throws ConstructionException with the stored message. Both switch branches
 * behave the same, so kind never changes the outcome.
 */
public final class ThrowingSupplier implements InstanceFactory {
    public final int kind;
    public final String message;

    public ThrowingSupplier(String message, int i) {
        this.kind = i;
        this.message = message;
    }

    @Override
    public final Object construct() {
        int i = this.kind;
        String str = this.message;
        switch (i) {
            case 0:
                throw new ConstructionException(str);
            default:
                throw new ConstructionException(str);
        }
    }
}
