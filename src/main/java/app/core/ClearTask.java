package app.core;

import androidx.activity.OnBackPressedDispatcher;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Back dispatcher task chosen by kind: 1 reports a cancelled back gesture, every other kind
 * presses back.
 */
public final class ClearTask extends Lambda implements ValueSupplier {
    public final int kind;
    public final OnBackPressedDispatcher controller;

    public ClearTask(OnBackPressedDispatcher controller, int kind) {
        super(0);
        this.kind = kind;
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
     * Kind 1 tells the dispatcher the back gesture was cancelled; any other kind runs a back
     * press.
     */
    public final void process() {
        OnBackPressedDispatcher controller = this.controller;
        switch (this.kind) {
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
