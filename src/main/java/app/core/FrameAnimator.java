package app.core;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

/**
 * Plays an AnimationDrawable by animating its "currentIndex" property, with each frame held for
 * its own duration.
 */
public final class FrameAnimator extends DrawableTransition {
    public final ObjectAnimator animator;
    public final boolean repeating;

    public FrameAnimator(AnimationDrawable animationDrawable, boolean z, boolean z2) {
        int numberOfFrames2 = animationDrawable.getNumberOfFrames();
        // When z is true, the index runs from the last frame down to 0, and the loop below reads
        // durations in that same reversed order.
        ObjectAnimator ofInt = ObjectAnimator.ofInt(animationDrawable, "currentIndex", new int[]{z ? numberOfFrames2 - 1 : 0, z ? 0 : numberOfFrames2 - 1});
        FrameDurations frameDurations = new FrameDurations();
        int numberOfFrames3 = animationDrawable.getNumberOfFrames();
        frameDurations.frameCount = numberOfFrames3;
        int[] iArr = frameDurations.frameTimes;
        // The existing array is reused only when it can hold every frame.
        if (iArr == null || iArr.length < numberOfFrames3) {
            frameDurations.frameTimes = new int[numberOfFrames3];
        }
        int[] iArr2 = frameDurations.frameTimes;
        int i = 0;
        for (int i2 = 0; i2 < numberOfFrames3; i2++) {
            iArr2[i2] = animationDrawable.getDuration(z ? (numberOfFrames3 - i2) - 1 : i2);
            i += iArr2[i2];
        }
        frameDurations.totalDuration = i;
        ofInt.setAutoCancel(true);
        // Total time is the sum of the frame durations: frames of 100, 50 and 150 ms run for 450
        // ms.
        ofInt.setDuration((long) frameDurations.totalDuration);
        ofInt.setInterpolator(frameDurations);
        this.repeating = z2;
        this.animator = ofInt;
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
