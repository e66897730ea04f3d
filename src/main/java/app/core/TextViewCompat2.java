package app.core;

import android.widget.TextView;

/**
 * Thin wrappers over TextView auto-size and font-variation calls, both of which need API 26.
 */
public abstract class TextViewCompat2 {
    public static int getAutoSizeGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }
    public static void setAutoSizeUniform(
        TextView textView, int i, int i2, int i3, int i4) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(i, i2, i3, i4);
    }
    public static void setAutoSizePresets(
        TextView textView, int[] iArr, int i) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(iArr, i);
    }
    /**
     * Returns the TextView's result unchanged, so a false value reaches the caller as is.
     */
    public static boolean setFontVariations(TextView textView, String str) {
                return textView.setFontVariationSettings(str);
    }
}
