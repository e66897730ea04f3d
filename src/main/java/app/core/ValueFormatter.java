package app.core;

/**
 * How a slider row shows its value.
 */
public enum ValueFormatter {
    /** Whole milliseconds. */
    MILLIS;

    public String format(float value) {
        return Math.round(value) + " میلی‌ثانیه";
    }
}
