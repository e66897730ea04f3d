package app.core;

import androidx.activity.OnBackPressedDispatcher;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Task whose behavior is chosen by kind: 1 runs the pending-aware path, every other kind clears
 * the controller.
 */
public final class ClearTask extends Lambda implements ValueSupplier {
    public final int kind;
    public final OnBackPressedDispatcher controller;

    public ClearTask(OnBackPressedDispatcher controller, int i) {
        super(0);
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final Object getValue() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                process();
                return unit;
            case 1:
                process();
                return unit;
            default:
                process();
                return unit;
        }
    }

    /**
     * For kind 1, scans the stack only when nothing is pending; in both cases pending ends up
     * null.
     */
    public final void process() {
        Object obj;
        int i = this.kind;
        OnBackPressedDispatcher controller = this.controller;
        switch (i) {
            case 0:
                controller.onBackPressed();
                return;
            case 1:
                controller.dispatchOnBackCancelled();
                return;
            default:
                controller.onBackPressed();
                return;
        }
    }
}
