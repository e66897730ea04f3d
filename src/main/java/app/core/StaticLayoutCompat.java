/*
 * Static one-line forwards to StaticLayout.Builder and LayerDrawable setters. A caller gets a
 * builder from obtainBuilder and passes that same builder to each setter, since every setter
 * mutates it in place and returns nothing; building it is left to the caller.
 */
package app.core;

import android.graphics.drawable.LayerDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;

public abstract class StaticLayoutCompat {

  public static StaticLayout.Builder obtainBuilder(CharSequence text, int end, TextPaint paint, int width) {
    // Layout always starts at index 0, so end is both the exclusive end index and the number of
    // characters laid out, e.g. end 5 covers text positions 0 to 4.
    return StaticLayout.Builder.obtain(text, 0, end, paint, width);
  }

  public static void setLayerGravityCenter(LayerDrawable layerDrawable) {
    // Targets only the layer at index 1, the second layer, so the drawable needs at least two
    // layers for this to apply.
    layerDrawable.setLayerGravity(1, Gravity.CENTER);
  }

  public static void setLayerSize(LayerDrawable layerDrawable, int width, int height) {
    // Same fixed index 1 as the gravity setter, so size and gravity always land on the same layer.
    layerDrawable.setLayerSize(1, width, height);
  }

  public static void setLineSpacing(StaticLayout.Builder builder, float spacingAdd, float spacingMult) {
    builder.setLineSpacing(spacingAdd, spacingMult);
  }

  public static void setMaxLines(StaticLayout.Builder builder, int maxLines) {
    builder.setMaxLines(maxLines);
  }

  public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
    builder.setAlignment(alignment);
  }

  public static void setTextDirectionHeuristic(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
    builder.setTextDirection(heuristic);
  }

  public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt ellipsize) {
    builder.setEllipsize(ellipsize);
  }

  public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
    builder.setIncludePad(includePad);
  }

  public static void setHyphenationFrequency(StaticLayout.Builder builder, int frequency) {
    builder.setHyphenationFrequency(frequency);
  }
}
