/*
 * Eight shared no-argument lambdas, STEP_0 to STEP_7. The constructor drops its index, so the
 * instances differ only by identity and every getValue returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StepKey extends Lambda implements ValueSupplier {
    public static final StepKey STEP_0 = new StepKey(0);
    public static final StepKey STEP_1 = new StepKey(1);
    public static final StepKey STEP_2 = new StepKey(2);
    public static final StepKey STEP_3 = new StepKey(3);
    public static final StepKey STEP_4 = new StepKey(4);
    public static final StepKey STEP_5 = new StepKey(5);
    public static final StepKey STEP_6 = new StepKey(6);
    public static final StepKey STEP_7 = new StepKey(7);

    public StepKey(int index) {
        super(0);
    }

    @Override
    public final Object getValue() {
        return Unit.INSTANCE;
    }
}
