package app.core;

import java.util.ListIterator;

/**
 * Task whose behavior is chosen by kind: 1 runs the pending-aware path, every other kind clears
 * the controller.
 */
public final class ClearTask extends LambdaBase implements ValueSupplier {
    public final int kind;
    public final Controller controller;

    public ClearTask(Controller controller, int i) {
        super(0);
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final Object getValue() {
        NoResult unit = NoResult.INSTANCE;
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
        Controller controller = this.controller;
        switch (i) {
            case 0:
                controller.clear();
                return;
            case 1:
                if (controller.pending == null) {
                    EntryList entries = controller.stack;
                    // Starts the iterator past the last entry so previous walks from newest to
                    // oldest, stopping at the newest active ItemFlag, or null when none is active.
                    ListIterator listIterator = entries.listIterator(entries.getCount());
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            obj = null;
                            break;
                        } else {
                            obj = listIterator.previous();
                            if (((ItemFlag) obj).active) {
                                break;
                            }
                        }
                    }
                    ItemFlag itemFlag = (ItemFlag) obj;
                }
                controller.pending = null;
                return;
            default:
                controller.clear();
                return;
        }
    }
}
