/*
 * Completes a crossfade between two caption TextViews of a CaptionController. On start, it shows
 * the incoming view at zero alpha. On end, it stores the new caption state, clears the
 * controller's animator reference, hides the outgoing view and restores the incoming view's offset
 * and alpha.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class SwitchAnimListener extends AnimatorListenerAdapter {
    public final CaptionController host;
    public final int newState;
    public final TextView fadeOutView;
    public final int mode;
    public final TextView fadeInView;

    public SwitchAnimListener(CaptionController host, int newState, TextView fadeOutView, int mode, TextView fadeInView) {
        super();
        this.host = host;
        this.newState = newState;
        this.fadeOutView = fadeOutView;
        this.mode = mode;
        this.fadeInView = fadeInView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int state = this.newState;
        CaptionController controller = this.host;
        controller.captionState = state;
        // Drops the finished animator from the controller.
        controller.captionAnimator = null;
        TextView outView = this.fadeOutView;
        if (outView != null) {
            outView.setVisibility(View.INVISIBLE);
            // Mode 1 also empties the controller's error text once the old caption is hidden.
            if (this.mode == 1) {
                TextView errorView = controller.errorView;
                if (errorView != null) {
                    errorView.setText((CharSequence) null);
                }
            }
        }
        TextView inView = this.fadeInView;
        if (inView != null) {
            // Resetting translation and alpha here leaves the incoming view fully shown, even when
            // the animation is cancelled before its last frame.
            inView.setTranslationY(0.0f);
            inView.setAlpha(1.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        TextView inView = this.fadeInView;
        if (inView != null) {
            inView.setVisibility(View.VISIBLE);
            inView.setAlpha(0.0f);
        }
    }
}
