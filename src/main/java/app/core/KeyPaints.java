/*
 * Holds the drawing state of one kind of key. The paints are created in the constructor; the
 * gradients, icon colour and bitmaps are public fields that stay null or 0 until someone sets
 * them.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * The paints, gradients and images KeyboardView draws one kind of key with.
 */
public final class KeyPaints {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pressedFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint;
    public final Paint hintPaint;
    public GradientSpec gradient;
    public GradientSpec pressedGradient;
    public int iconColor;
    public Bitmap background;
    public Bitmap pressedBackground;

    public KeyPaints() {
        Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With centre alignment the label can be drawn with the key's centre x as the text origin.
        label.setTextAlign(Paint.Align.CENTER);
        this.labelPaint = label;
        Paint hint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hint.setTextAlign(Paint.Align.CENTER);
        this.hintPaint = hint;
    }
}
