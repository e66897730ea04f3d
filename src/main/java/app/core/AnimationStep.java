/*
 * Holds one timed animation step: a fixed id, interpolator and duration, plus a mutable progress
 * fraction that getInterpolatedFraction maps through the interpolator.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationStep {
    public final int id;
    public final Interpolator interpolator;
    public final long durationMillis;
    public float fraction;

    public AnimationStep(int id, Interpolator interpolator, long durationMillis) {
        this.id = id;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public long getDuration() {
        return this.durationMillis;
    }

    public float getInterpolatedFraction() {
        TimeInterpolator timeInterpolator = this.interpolator;
        // A null interpolator returns the raw fraction unchanged, so progress is linear; e.g.
        // fraction 0.5 yields 0.5.
        return timeInterpolator != null ? timeInterpolator.getInterpolation(this.fraction) : this.fraction;
    }

    public int getId() {
        return this.id;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
