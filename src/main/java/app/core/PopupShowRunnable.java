/*
 * Runs one of two steps for a single PopupHolder, chosen by the action code. Action 0 finishes a
 * show: it dispatches the pending flags, then clears the animating state and the flags. Any other
 * action shows the holder's popup window at the anchor view. It then either fades the anchor in
 * with a PopupAnimationListener that carries this runnable, or makes the anchor fully visible at
 * once.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class PopupShowRunnable implements Runnable {
    public final int action;
    public final PopupHolder holder;

    public PopupShowRunnable(PopupHolder popupHolder, int action) {
        this.action = action;
        this.holder = popupHolder;
    }

    @Override
    public final void run() {
        boolean animate = true;
        int action = this.action;
        PopupHolder popupHolder = this.holder;
        switch (action) {
            case 0:
                // Bit 1 maps to dispatchFlag(0) and bit 4096 to dispatchFlag(108), in that order;
                // e.g. pendingFlags 4097 fires both, and every pending bit is then cleared.
                if ((popupHolder.pendingFlags & 1) != 0) {
                    popupHolder.dispatchFlag(0);
                }
                if ((popupHolder.pendingFlags & 4096) != 0) {
                    popupHolder.dispatchFlag(108);
                }
                popupHolder.animating = false;
                popupHolder.pendingFlags = 0;
                return;
            default:
                popupHolder.popupWindow.showAtLocation(popupHolder.anchorView, 55, 0, 0);
                // Any previous animator is cancelled before a new fade starts, so two fades never
                // drive the anchor's alpha at once.
                ViewPropertyAnimatorCompat viewAnimator = popupHolder.animator;
                if (viewAnimator != null) {
                    viewAnimator.cancel();
                }
                // The fade runs only when animations are enabled and the decor view exists and has
                // been laid out; otherwise the anchor is set to alpha 1 and VISIBLE immediately.
                if (popupHolder.animationsEnabled) {
                    ViewGroup viewGroup = popupHolder.decorView;
                    if (viewGroup != null) {
                        if (!ViewCompat.isLaidOut(viewGroup)) {
                            animate = false;
                        }
                    } else {
                        animate = false;
                    }
                } else {
                    animate = false;
                }
                if (animate) {
                    popupHolder.anchorView.setAlpha(0.0f);
                    ViewPropertyAnimatorCompat viewAnimatorAnimate = ViewCompat.animate(popupHolder.anchorView);
                    viewAnimatorAnimate.alpha(1.0f);
                    popupHolder.animator = viewAnimatorAnimate;
                    viewAnimatorAnimate.setListener(new PopupAnimationListener(0, this));
                } else {
                    popupHolder.anchorView.setAlpha(1.0f);
                    popupHolder.anchorView.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
}
