/*
 * Touch listener for a dialog window. It builds the content view's rectangle, shifted by the left
 * and top of the alignment bounds given at construction, and lets touches inside that rectangle
 * pass through. Touches outside it are re-sent to Dialog.onTouchEvent so the dialog's own
 * outside-touch handling can act.
 */
package app.core;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int contentLeft;
    public final int contentTop;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect alignBounds) {
        this.dialog = dialog;
        this.contentLeft = alignBounds.left;
        this.contentTop = alignBounds.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);

        // Move the content bounds by the inset offsets for the contains() check.
        int contentScaledLeft = this.contentLeft + contentView.getLeft();
        int contentScaledRight = contentScaledLeft + contentView.getWidth();
        int contentScaledTop = this.contentTop + contentView.getTop();
        int contentScaledBottom = contentScaledTop + contentView.getHeight();

        RectF contentRect = new RectF(
                contentScaledLeft,
                contentScaledTop,
                contentScaledRight,
                contentScaledBottom);

        if (contentRect.contains(event.getX(), event.getY())) {
            return false;
        }
        // A copy is changed so that the original event passed to this listener keeps its action
        // and coordinates.
        MotionEvent cancelEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            cancelEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // On versions before P this overwrites the ACTION_OUTSIDE set above, and the location is
        // placed one pixel past the window touch slop; for example, a slop of 16 gives (-17, -17).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Deliver a down event instead on older versions.
            cancelEvent.setAction(MotionEvent.ACTION_DOWN);
            // Offset event coordinates slightly off-window.
            cancelEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        view.performClick();
        // The dialog's result becomes this listener's result, so the outside touch is consumed
        // when the dialog handles it.
        return dialog.onTouchEvent(cancelEvent);
    }
}
