/*
 * Adds no behavior; construction passes the target straight to WrapperBase.
 */
package app.core;

public final class WrapperCallback extends WrapperBase {
    public WrapperCallback(WrappedTarget target) {
        super(target);
    }
}
