package app.core;

/**
 * Base of wrappers around a WrappedTarget (WrapperCallback); it keeps the target.
 */
public abstract class WrapperBase {
    public final WrappedTarget target;

    protected WrapperBase(WrappedTarget target) {
        // The target is kept as given; null is not rejected.
        this.target = target;
    }
}
