package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class CallbackAnimListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object extra;
    public final Object owner;
    public final Object view;

    public CallbackAnimListener(Object extra, Object owner, Object view, int kind) {
        super();
        this.kind = kind;
        this.extra = extra;
        this.owner = owner;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Kind 0 forwards to an AnimationCallback; any other kind uses owner as an InsetsAnimation
        // and only reacts on end.
        switch (kind) {
            case 0:
                ((AnimationCallback) owner).onCancel((View) view);
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                ((AnimationCallback) owner).onEnd();
                break;
            default:
                ((InsetsAnimation) owner).impl.setFraction(1.0f);
                InsetsDispatch.dispatchEnd((View) view);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                ((AnimationCallback) owner).onStart();
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
