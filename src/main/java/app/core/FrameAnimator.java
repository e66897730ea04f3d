/*
 * Plays an AnimationDrawable's frames by animating its currentIndex property with an
 * ObjectAnimator. The index runs from frame 0 to the last frame or, when reversed, from the last
 * frame to 0. The animator's duration is the sum of all frame durations. A FrameDurations object
 * that holds those durations in play order serves as the interpolator. start, reverse and cancel
 * go straight to the animator, and the repeating flag is only stored and reported back.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimator extends DrawableTransition {
    public final ObjectAnimator animator;
    public final boolean repeating;

    public FrameAnimator(AnimationDrawable drawable, boolean reversed, boolean repeating) {
        int frameCount = drawable.getNumberOfFrames();
        // When reversed is true, the index runs from the last frame down to 0, and the loop below
        // reads durations in that same reversed order.
        ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "currentIndex", new int[]{reversed ? frameCount - 1 : 0, reversed ? 0 : frameCount - 1});
        FrameDurations frameDurations = new FrameDurations();
        int count = drawable.getNumberOfFrames();
        frameDurations.frameCount = count;
        int[] existing = frameDurations.frameTimes;
        if (existing == null || existing.length < count) {
            frameDurations.frameTimes = new int[count];
        }
        int[] times = frameDurations.frameTimes;
        int total = 0;
        for (int index = 0; index < count; index++) {
            // Example: durations of 100, 200 and 300 ms give a total of 600. When reversed, times
            // holds 300, 200, 100.
            times[index] = drawable.getDuration(reversed ? (count - index) - 1 : index);
            total += times[index];
        }
        frameDurations.totalDuration = total;
        // Starting this animator cancels any other running ObjectAnimator on the same target and
        // property.
        animator.setAutoCancel(true);
        animator.setDuration((long) frameDurations.totalDuration);
        animator.setInterpolator(frameDurations);
        this.repeating = repeating;
        this.animator = animator;
    }

    @Override
    public final void reverse() {
        this.animator.reverse();
    }

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final void cancel() {
        this.animator.cancel();
    }

    @Override
    public final boolean isRepeating() {
        return this.repeating;
    }
}
