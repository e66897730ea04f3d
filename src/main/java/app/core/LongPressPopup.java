/*
 * Shows a row of options above a long-pressed key in a non-touchable PopupWindow. Its content
 * view, OptionsView, draws from the owner's fields. show stores the options, computes one cell
 * edge per boundary, and sizes and places the window. The keyboard then moves selectedIndex while
 * the finger drags, and the view invalidates to redraw. Colours and the typeface come from theme
 * and typeface and take effect only when refreshTheme runs.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * The row of alternative characters above a long-pressed key; dragging moves selectedIndex and
 * KeyboardView commits the selected one on release.
 */
public final class LongPressPopup {
    /**
     * Starting with an empty list means onDraw before any show draws only the background.
     */
    public List options = ArraysKt.asList(new String[0]);
    public int selectedIndex;
    public boolean dragging;
    public float startX;
    public final float touchSlop;
    public float popupLeft;
    public final float contentInset;
    /**
     * There is one more edge than there are options: cell i spans cellEdges[i] to cellEdges[i +
     * 1], measured from the content inset.
     */
    public float[] cellEdges = new float[1];
    public final float density;
    public KeyboardTheme theme;
    public Typeface typeface;
    public final OptionsView contentView;
    public final PopupWindow popup;

    public LongPressPopup(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The same inset pads the row on both sides and the highlight on all four sides, for
        // example 8 px at density 2.0.
        this.contentInset = 4.0f * this.density;
        this.contentView = new OptionsView(this, context);
        PopupWindow window = new PopupWindow(this.contentView);
        // The popup takes no touches, so the finger's move and up events keep going to the
        // keyboard view that tracks the drag.
        window.setTouchable(false);
        // With clipping off, the window may be placed partly beyond the screen bounds.
        window.setClippingEnabled(false);
        // The window has no background of its own because OptionsView draws its own rounded
        // rectangle.
        window.setBackgroundDrawable(null);
        this.popup = window;
    }

    /**
     * Shows options above the key, cells of the key's width, the first cell over the key; x is
     * where the finger is now.
     */
    public final void show(View anchor, KeyBounds bounds, List options, float x) {
        this.options = options;
        this.selectedIndex = 0;
        this.dragging = false;
        this.startX = x;
        // Cells are at least 32 dp wide. For example, a 60 px key at density 2.5 gets 80 px cells.
        float cell = Math.max(bounds.right - bounds.left, 32.0f * this.density);
        int count = options.size();
        float[] edges = new float[count + 1];
        for (int i = 0; i <= count; i++) {
            edges[i] = i * cell;
        }
        this.cellEdges = edges;
        // For 3 options with 80 px cells and a 10 px inset, the width is 3 × 80 + 20 = 260.
        int width = (int) (count * cell + 2.0f * this.contentInset);
        int height = (int) ((bounds.bottom - bounds.top) * 1.2f);
        // Shifting left by the inset puts the first cell over the key. The result is then capped
        // so the popup ends at the anchor's right edge and floored at 0. For example, with an
        // anchor 1080 wide, a key left of 1000 and a popup 260 wide, the left edge becomes 820.
        float left = Math.max(0.0f, Math.min(bounds.left - this.contentInset, anchor.getWidth() - width));
        this.popupLeft = left;
        this.contentView.invalidate();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        this.popup.setWidth(width);
        this.popup.setHeight(height);
        try {
            // The popup's bottom sits on the key's top, and the result is clamped at 0 so a key
            // near the window top keeps the popup on screen.
            this.popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + (int) left, Math.max(0, location[1] + (int) bounds.top - height));
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    public final void dismiss() {
        if (this.popup.isShowing()) {
            this.popup.dismiss();
        }
    }

    /** Draws the options, the selected one highlighted in the theme's accent colour. */
    public static final class OptionsView extends View {
        public final LongPressPopup owner;
        public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF rect = new RectF();

        public OptionsView(LongPressPopup owner, Context context) {
            super(context);
            this.owner = owner;
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            // At construction the owner has no theme or typeface yet, so this first call sets the
            // fallback colours.
            refreshTheme();
        }

        public final void refreshTheme() {
            KeyboardTheme theme = this.owner.theme;
            this.fillPaint.setColor(theme != null ? theme.getNormalKeyColor() : Color.WHITE);
            // The accent colour highlights the selected cell.
            this.selectedPaint.setColor(theme != null ? theme.accentColor : -13404170);
            this.textPaint.setColor(theme != null ? theme.getNormalHintColor() : Color.BLACK);
            this.textPaint.setTypeface(this.owner.typeface);
            invalidate();
        }

        @Override
        public final void onDraw(Canvas canvas) {
            LongPressPopup owner = this.owner;
            float radius = 10.0f * owner.density;
            this.rect.set(0.0f, 0.0f, getWidth(), getHeight());
            canvas.drawRoundRect(this.rect, radius, radius, this.fillPaint);
            float inset = owner.contentInset;
            this.textPaint.setTextSize(getHeight() * 0.45f);
            // Ascent is negative, so subtracting half of descent + ascent centres the glyphs
            // vertically. For example, with height 100, ascent -36 and descent 9, the baseline is
            // 50 + 13.5 = 63.5.
            float baseline = getHeight() / 2.0f - (this.textPaint.descent() + this.textPaint.ascent()) / 2.0f;
            for (int i = 0; i < owner.options.size(); i++) {
                // Cells start after the inset, matching the width that show reserved.
                float left = inset + owner.cellEdges[i];
                float right = inset + owner.cellEdges[i + 1];
                if (i == owner.selectedIndex) {
                    // The highlight is inset from the popup's top and bottom edges and drawn with
                    // the same corner radius.
                    this.rect.set(left, inset, right, getHeight() - inset);
                    canvas.drawRoundRect(this.rect, radius, radius, this.selectedPaint);
                }
                canvas.drawText((String) owner.options.get(i), (left + right) / 2.0f, baseline, this.textPaint);
            }
        }
    }
}
