package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public final class LabelView extends View {
    public final Paint fillPaint;
    public final RectF bounds;
    public int measuredHeight;
    public final KeyPreviewPopup owner;
    public final Paint shadowPaint;
    public String text;
    public final Paint textPaint;
    public int measuredWidth;

    public LabelView(KeyPreviewPopup longPressPopup, Context context) {
        super(context);
        this.owner = longPressPopup;
        this.text = "";
        this.fillPaint = new Paint(1);
        this.shadowPaint = new Paint(1);
        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = paint;
        this.bounds = new RectF();
        refreshColors();
    }

    public final void refreshColors() {
        KeyboardTheme keyboardTheme = this.owner.theme;
        // Without a theme: white fill (-1) and opaque black text (-16777216).
        this.fillPaint.setColor(keyboardTheme != null ? keyboardTheme.getNormalKeyColor() : -1);
        this.textPaint.setColor(keyboardTheme != null ? keyboardTheme.getNormalBorderWidth() : -16777216);
        this.textPaint.setTypeface(this.owner.typeface);
        // Translucent black, alpha 50 of 255, drawn below the body as a drop shadow.
        this.shadowPaint.setColor(Color.argb(50, 0, 0, 0));
        invalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        KotlinHelpers.checkParameterNotNull(canvas, "canvas");
        // Draws nothing while there is no text to show.
        if (this.text.length() == 0) {
            return;
        }
        float density = this.owner.density;
        float radius = 10.0f * density;
        RectF rectF = this.bounds;
        float inset = 3.0f * density;
        // Insets the body by 3 dp per side; at density 2 that is 6 px.
        rectF.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The shadow is the same rectangle moved down 2 dp and drawn first, so the body covers all
        // but its lower edge.
        canvas.drawRoundRect(rectF.left, rectF.top + (2.0f * this.owner.density), rectF.right, rectF.bottom + (2.0f * this.owner.density), radius, radius, this.shadowPaint);
        canvas.drawRoundRect(rectF, radius, radius, this.fillPaint);
        float height = getHeight() / 2.0f;
        Paint paint = this.textPaint;
        // Subtracting half of ascent + descent centres the glyphs vertically on the middle of the
        // view.
        canvas.drawText(this.text, getWidth() / 2.0f, height - ((paint.descent() + paint.ascent()) / 2.0f), this.textPaint);
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        // Ignores the measure specs; clamped to at least 1 px each way so a zero size never
        // reaches layout.
        setMeasuredDimension(Math.max(this.measuredWidth, 1), Math.max(this.measuredHeight, 1));
    }
}
