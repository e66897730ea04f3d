/*
 * Puts a LabelView, which holds a reference back to this object, inside a PopupWindow. pointerId
 * ties the balloon to the pointer that is pressing a key, and -1 means no pointer.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.PopupWindow;

/**
 * The balloon above a pressed character key, showing its label.
 */
public final class KeyPreviewPopup {
    public int pointerId = -1;
    public final float density;
    public KeyboardTheme theme;
    public Typeface typeface;
    public final LabelView labelView;
    public final PopupWindow popup;

    public KeyPreviewPopup(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.labelView = new LabelView(this, context);
        PopupWindow window = new PopupWindow(this.labelView);
        // Not touchable, so touches are not taken by the popup; with clipping off it may extend
        // past the screen edges.
        window.setTouchable(false);
        window.setClippingEnabled(false);
        window.setBackgroundDrawable(null);
        this.popup = window;
    }

    public final void dismiss() {
        // Reset even when the popup is not showing, so that no pointer stays tied to a hidden
        // balloon.
        this.pointerId = -1;
        if (this.popup.isShowing()) {
            this.popup.dismiss();
        }
    }
}
