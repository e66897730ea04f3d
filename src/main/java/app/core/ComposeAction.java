/*
 * Runs one of two calculator actions as a no-argument callback that returns Unit. Mode 0 hides the
 * panel through the owner's bridge, and any other mode commits the calculation as text. The
 * committed text is the expression, then " = ", then the result with thousands separators; when
 * there is no expression, it is the separated result alone. Nothing is committed while the
 * calculator is in an error state.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposeAction extends Lambda implements ValueSupplier {
    public final int mode;
    public final CalculatorView owner;

    public ComposeAction(CalculatorView owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object getValue() {
        Unit unit = Unit.INSTANCE;
        // Both branches call perform; the real split by mode happens inside perform.
        switch (this.mode) {
            case 0:
                this.perform();
                return unit;
            default:
                this.perform();
                return unit;
        }
    }

    public final void perform() {
        CalculatorView calculatorView = this.owner;
        switch (this.mode) {
            case 0:
                calculatorView.bridge.hidePanel();
                return;
            default:
                if (!calculatorView.hasError) {
                    String msg;
                    // An operator still pending right after a calculation is evaluated first and
                    // the display is refreshed. If that evaluation sets an error, the method
                    // returns before anything is committed.
                    if (calculatorView.pendingOperator != null && calculatorView.justCalculated) {
                        calculatorView.evaluatePending();
                        calculatorView.updateDisplay();
                        if (calculatorView.hasError) {
                            return;
                        }
                        String exprText = CalculatorView.convertDigits(calculatorView, calculatorView.expression);
                        String resultText = CalculatorView.addThousandsSeparators(calculatorView.displayText);
                        StringBuilder sb = new StringBuilder();
                        sb.append(exprText);
                        sb.append(" = ");
                        sb.append(resultText);
                        msg = sb.toString();
                    } else {
                        String expression = calculatorView.expression;
                        // Without an expression, the result is sent alone, with no " = " part.
                        if (expression == null) {
                            msg = CalculatorView.addThousandsSeparators(calculatorView.displayText);
                        } else {
                            String exprText = CalculatorView.convertDigits(calculatorView, expression);
                            String resultText = CalculatorView.addThousandsSeparators(calculatorView.displayText);
                            StringBuilder sb = new StringBuilder();
                            sb.append(exprText);
                            sb.append(" = ");
                            sb.append(resultText);
                            msg = sb.toString();
                        }
                    }
                    calculatorView.bridge.commitText(msg);
                }
                return;
        }
    }
}
