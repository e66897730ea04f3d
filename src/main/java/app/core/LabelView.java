/*
 * Draws a text label on a rounded card with a soft drop shadow, using the theme, typeface and
 * density of its KeyPreviewPopup owner. Colors are applied in the constructor and again on each
 * refreshColors call. The measured size comes only from contentWidth and contentHeight, whatever
 * the parent asks for.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LabelView extends View {
    public final Paint fillPaint;
    public final RectF bounds;
    /**
     * Used as the measured height in pixels, and values below 1 are raised to 1.
     */
    public int contentHeight;
    public final KeyPreviewPopup owner;
    public final Paint shadowPaint;
    /**
     * An empty string skips all drawing.
     */
    public String text;
    public final Paint textPaint;
    public int contentWidth;

    public LabelView(KeyPreviewPopup owner, Context context) {
        super(context);
        this.owner = owner;
        this.text = "";
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = paint;
        this.bounds = new RectF();
        refreshColors();
    }

    /**
     * Re-reads the owner's theme and typeface, then invalidates so that the next draw picks them
     * up.
     */
    public final void refreshColors() {
        KeyboardTheme theme = this.owner.theme;
        // Without a theme: white fill and opaque black text.
        this.fillPaint.setColor(theme != null ? theme.getNormalKeyColor() : Color.WHITE);
        this.textPaint.setColor(theme != null ? theme.getNormalLabelColor() : Color.BLACK);
        this.textPaint.setTypeface(this.owner.typeface);
        // Alpha 50 of 255 gives a faint black shadow that ignores the theme.
        this.shadowPaint.setColor(Color.argb(50, 0, 0, 0));
        invalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.text.length() == 0) {
            return;
        }
        float density = this.owner.density;
        float radius = 10.0f * density;
        RectF body = this.bounds;
        float inset = 3.0f * density;
        // With density 2, the inset is 6 px and the corner radius 20 px, so a 100×80 view draws
        // its card from (6,6) to (94,74).
        body.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The shadow is the same rectangle shifted down 2 dp and drawn first, so the card covers
        // all of it except a strip along the bottom edge.
        canvas.drawRoundRect(body.left, body.top + (2.0f * this.owner.density), body.right, body.bottom + (2.0f * this.owner.density), radius, radius, this.shadowPaint);
        canvas.drawRoundRect(body, radius, radius, this.fillPaint);
        float centerY = getHeight() / 2.0f;
        Paint paint = this.textPaint;
        // Subtracting the mean of descent and ascent centers the glyphs vertically. For example,
        // ascent -20 and descent 5 put the baseline 7.5 px below the center.
        canvas.drawText(this.text, getWidth() / 2.0f, centerY - ((paint.descent() + paint.ascent()) / 2.0f), this.textPaint);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, and each dimension is at least 1 px.
        setMeasuredDimension(Math.max(this.contentWidth, 1), Math.max(this.contentHeight, 1));
    }
}
