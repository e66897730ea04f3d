package app.core;

/**
 * One calculator key: its label (for a digit key, the digits it types), what it does, the
 * operator of an operator key, its look and its spoken description.
 */
public final class KeySpec {
    /**
     * A digit key's label is typed as it stands, so one key can enter several digits.
     */
    public final String label;
    public final CalculatorView.KeyAction action;
    public final char operator;
    public final CalculatorView.KeyStyle style;
    public final String description;

    public KeySpec(String label, CalculatorView.KeyAction action, char operator, CalculatorView.KeyStyle style, String description) {
        this.label = label;
        this.action = action;
        this.operator = operator;
        this.style = style;
        this.description = description;
    }
}
