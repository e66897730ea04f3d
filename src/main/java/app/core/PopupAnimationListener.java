package app.core;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Stand-in for the fade-in listener of the action-mode popup in
 * androidx.appcompat.app.AppCompatDelegateImpl (an anonymous class in a package-private one): shows
 * the view when the fade starts and drops the animator when it ends.
 */
public final class PopupAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final PopupShowRunnable runnable;

    public PopupAnimationListener(int kind, PopupShowRunnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(View view) {
        // The view becomes visible as the fade starts, not before.
        this.runnable.holder.anchorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        PopupHolder holder = this.runnable.holder;
        // The view ends at full alpha whatever alpha the fade reached.
        holder.anchorView.setAlpha(1.0f);
        // The listener is cleared and the animator dropped, so a later show starts a fresh
        // animation and this listener is not called again.
        holder.animator.setListener(null);
        holder.animator = null;
    }
}
