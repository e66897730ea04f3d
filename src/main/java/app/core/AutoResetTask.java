package app.core;

/**
 * Clears the calculator after five minutes without a key press (kind 17, posted by CalculatorView).
 */
public final class AutoResetTask implements ResetRunnable {
    public final int kind;
    public final CalculatorView view;

    public AutoResetTask(int kind, CalculatorView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Reset comes first so the display then shows the cleared state.
        view.reset();
        view.updateDisplay();
    }
}
