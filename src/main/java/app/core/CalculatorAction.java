package app.core;

/**
 * Opens the calculator panel.
 */
public final class CalculatorAction extends KeyAction {
    /**
     * One shared instance; the action carries no state of its own.
     */
    public static final CalculatorAction INSTANCE = new CalculatorAction();
}
