package app.core;

import android.animation.TimeInterpolator;

/**
 * Stand-in for AnimatedStateListDrawableCompat.FrameInterpolator (private in
 * appcompat-resources): maps animation time to frame index so each frame keeps its own duration.
 */
public final class FrameDurations implements TimeInterpolator {
    public int[] frameTimes;
    public int frameCount;
    public int totalDuration;

    @Override
    public float getInterpolation(float input) {
        // Rounds to the nearest millisecond. totalDuration must be positive and frameTimes must
        // hold at least frameCount entries.
        int remaining = (int) ((input * this.totalDuration) + 0.5f);
        int frame = 0;
        // Skips every frame whose whole duration has already passed.
        while (frame < this.frameCount && remaining >= this.frameTimes[frame]) {
            remaining -= this.frameTimes[frame];
            frame++;
        }
        // For frame times {100, 200, 100}, total 400 and input 0.5: remaining is 200, frame 0 is
        // skipped, leaving 100, and the result is 1/3 + 100/400 ≈ 0.583.
        float withinFrame = frame < this.frameCount ? remaining / (float) this.totalDuration : 0.0f;
        return (frame / (float) this.frameCount) + withinFrame;
    }
}
