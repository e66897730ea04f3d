package app.core;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A calculator key whose label size follows the key: textScale is the label's share of the
 * key's smaller side, so the labels fit any key size.
 */
public final class KeyButton extends TextView {
    public float textScale = 0.44f;

    public KeyButton(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Set in pixels from the new size. For example, a 100 by 80 px key gets a 35.2 px label
        // (80 × 0.44).
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(w, h) * textScale);
    }
}
