/*
 * Measures every key to one square side and places the keys four to a row in child order.
 * onMeasure and onLayout both call keySize, so the measured and the laid-out squares match. The
 * row count is the child count divided by four, rounded up.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The calculator's keys in rows of four, in the order they are added. Each key is a circle
 * centred in its cell, with a small gap around it.
 */
public final class KeyGrid extends ViewGroup {
    public static final int COLUMNS = 4;
    public final CalculatorView owner;

    public KeyGrid(CalculatorView owner, Context context) {
        super(context);
        this.owner = owner;
        // Lets the children draw outside this group's bounds.
        setClipChildren(false);
    }

    public final int rows() {
        // Ceiling division: 9 keys give (9 + 3) / 4 = 3 rows, and 8 keys give exactly 2.
        return (getChildCount() + COLUMNS - 1) / COLUMNS;
    }

    /** Without a height from the parent each row takes 56dp. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? rows() * ViewUtils.dp(getContext(), 56f) : MeasureSpec.getSize(heightMeasureSpec);
        int size = keySize(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    public final int keySize(int width, int height) {
        // The floor of 1 avoids a division by zero when there are no keys.
        int rows = Math.max(1, rows());
        int gap = ViewUtils.dp(getContext(), 6f);
        // Example: width 400, height 300 and 3 rows give min(100, 100) less the 6dp gap; the
        // result never goes below 0.
        return Math.max(0, Math.min(width / COLUMNS, height / rows) - gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int rows = Math.max(1, rows());
        int size = keySize(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Multiplying before dividing spreads the leftover pixels over the columns, and adding
            // half the spare cell space centres the square in its cell.
            int left = (i % COLUMNS) * width / COLUMNS + (width / COLUMNS - size) / 2;
            int top = (i / COLUMNS) * height / rows + (height / rows - size) / 2;
            child.layout(left, top, left + size, top + size);
        }
    }
}
