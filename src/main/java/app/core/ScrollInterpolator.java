package app.core;

import android.view.animation.Interpolator;

/**
 * Stand-in for the two private interpolators of androidx.recyclerview's ItemTouchHelper.Callback
 * that pace the scroll while a row is dragged past the list's edge: kind 1 is the time ramp
 * (t^5), kind 2 the distance cap ((t - 1)^5 + 1).
 */
public final class ScrollInterpolator implements Interpolator {
    private final int kind;

    public ScrollInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        if (kind == 1) {
            return t * t * t * t * t;
        }
        float shifted = t - 1.0f;
        return shifted * shifted * shifted * shifted * shifted + 1.0f;
    }
}
