/*
 * Routes Animator callbacks according to kind. With kind 0, start, end and cancel are forwarded to
 * a ViewPropertyAnimatorListener owner, together with the stored view. With any other kind, the
 * owner is a WindowInsetsAnimationCompat: only the end event does anything, and it sets the
 * owner's fraction to 1 and then calls InsetsDispatch.dispatchEnd on the view.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class CallbackAnimListener extends AnimatorListenerAdapter {
    /**
     * Zero means the owner is a ViewPropertyAnimatorListener, and any other value means it is an
     * insets animation.
     */
    public final int kind;
    public final Object extra;
    public final Object owner;
    public final Object view;

    /**
     * owner and view are kept as Object and cast inside each callback, so an owner that doesn't
     * match kind throws ClassCastException only when an event fires.
     */
    public CallbackAnimListener(Object extra, Object owner, Object view, int kind) {
        super();
        this.kind = kind;
        this.extra = extra;
        this.owner = owner;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                ((ViewPropertyAnimatorListener) owner).onAnimationCancel((View) view);
                break;
            default:
                // For nonzero kinds, cancel and start fall through to the adapter's empty default.
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                ((ViewPropertyAnimatorListener) owner).onAnimationEnd((View) view);
                break;
            default:
                ((WindowInsetsAnimationCompat) owner).setFraction(1.0f);
                InsetsDispatch.dispatchEnd((View) view);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                ((ViewPropertyAnimatorListener) owner).onAnimationStart((View) view);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
