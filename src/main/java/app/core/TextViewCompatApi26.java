/*
 * Static pass-throughs to TextView methods for uniform auto-sizing, preset auto-size steps and
 * font variation settings. TextView offers all of them from API level 26, so callers must run on
 * that level or higher.
 */
package app.core;

import android.widget.TextView;

public abstract class TextViewCompatApi26 {
    public static int getAutoSizeGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }
    public static void setAutoSizeUniform(
        TextView textView, int minTextSize, int maxTextSize, int stepGranularity, int unit) {
        // TextView throws IllegalArgumentException when the configuration is invalid, such as a
        // minimum above the maximum.
        textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepGranularity, unit);
    }
    public static void setAutoSizePresets(
        TextView textView, int[] presetSizes, int unit) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }
    public static boolean setFontVariations(TextView textView, String fontVariationSettings) {
                return textView.setFontVariationSettings(fontVariationSettings);
    }
}
