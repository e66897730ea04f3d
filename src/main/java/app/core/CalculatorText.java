package app.core;

/**
 * Number-text helpers of the calculator.
 */
public final class CalculatorText {
    private CalculatorText() {
    }

    /** Puts a zero before a leading dot: ".5" becomes "0.5" and "-.5" becomes "-0.5". */
    public static String padLeadingZero(String text) {
        if (text.startsWith(".")) {
            return "0" + text;
        }
        // Checked after the plain case; substring(1) keeps the dot, so "-.5" gets "0" after the
        // sign.
        if (text.startsWith("-.")) {
            return "-0" + text.substring(1);
        }
        return text;
    }
}
