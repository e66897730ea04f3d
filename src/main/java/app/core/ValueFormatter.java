package app.core;

/**
 * How a slider row shows its value.
 */
public enum ValueFormatter {
    /** Whole milliseconds. */
    MILLIS,
    /** A scale as a whole percentage: 0.95 is 95%. */
    PERCENT;

    public String format(float value) {
        if (this == PERCENT) {
            // The scale is rounded to a whole number: 0.954 shows as 95 and 0.956 as 96.
            return Math.round(value * 100) + "٪";
        }
        return Math.round(value) + " میلی‌ثانیه";
    }
}
