/*
 * Connects platform window-insets animations to a host that moves one view. Each platform
 * animation gets one WindowInsetsAnimationCompat wrapper, kept in wrappersByAnimation until its
 * onEnd. The platform calls onPrepare, then onStart, then onProgress for each frame, then onEnd.
 * onPrepare saves the view's screen Y before the layout changes, onStart moves the view back to
 * that Y, and onEnd clears the translation. Each onProgress updates the wrapper fractions and
 * passes them, with the insets, to host.onAnimationProgress. The host's view, its location scratch
 * array, startY and offsetY are shared state, and these callbacks write to them.
 */
package app.core;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationDispatcher extends WindowInsetsAnimation.Callback {

    public final InsetsHost host;
    /**
     * Raw map from a platform animation to its wrapper. An entry is added the first time
     * getWrapper sees the animation, and only onEnd removes it.
     */
    public final HashMap wrappersByAnimation = new HashMap<>();
    /**
     * Read-only view over mutableAnimations that is handed to the host. Its contents are replaced
     * on every onProgress, so it only holds the current frame.
     */
    public List animations;
    public ArrayList mutableAnimations;

    public InsetsAnimationDispatcher(InsetsHost host) {
        // DISPATCH_MODE_STOP stops the animation from being dispatched on to the host view's
        // children.
        super(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP);
        this.host = host;
    }

    public final WindowInsetsAnimationCompat getWrapper(WindowInsetsAnimation animation) {
        WindowInsetsAnimationCompat animCompat = (WindowInsetsAnimationCompat) wrappersByAnimation.get(animation);
        if (animCompat == null) {
            // Below API 30 the wrapper has type mask 0, no interpolator and zero duration.
            animCompat = new WindowInsetsAnimationCompat(0, null, 0L);
            if (Build.VERSION.SDK_INT >= 30) {
                animCompat = new WindowInsetsAnimationCompat(animation.getTypeMask(), animation.getInterpolator(), animation.getDurationMillis());
            }
            wrappersByAnimation.put(animation, animCompat);
        }
        return animCompat;
    }

    @Override
    public final void onEnd(final WindowInsetsAnimation animation) {
        getWrapper(animation);
        this.host.view.setTranslationY(0.0F);
        this.wrappersByAnimation.remove(animation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation animation) {
        getWrapper(animation);
        View view = this.host.view;
        int[] location = this.host.location;
        view.getLocationOnScreen(location);
        // location[1] is the view's Y on screen before layout. onStart measures its offset from
        // this value.
        this.host.startY = location[1];
    }

    @Override
    public final WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
        if (this.mutableAnimations == null) {
            this.mutableAnimations = new ArrayList(runningAnimations.size());
            this.animations = Collections.unmodifiableList(this.mutableAnimations);
        } else {
            this.mutableAnimations.clear();
        }

        // The loop walks runningAnimations backwards, so the host gets the wrappers in reverse
        // order.
        for (int i = runningAnimations.size() - 1; i >= 0; --i) {
            WindowInsetsAnimation animation = (WindowInsetsAnimation) runningAnimations.get(i);

            WindowInsetsAnimationCompat wrapper = getWrapper(animation);
            float fraction = animation.getFraction();
            wrapper.setFraction(fraction);
            this.mutableAnimations.add(wrapper);
        }

        WindowInsetsCompat compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, null);
        this.host.onAnimationProgress(compatInsets, this.animations);
        return compatInsets.toWindowInsets();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation,
                                                      WindowInsetsAnimation.Bounds bounds) {
        getWrapper(animation);

        EdgeInsets lowerBound = EdgeInsets.fromInsets(bounds.getLowerBound());
        EdgeInsets upperBound = EdgeInsets.fromInsets(bounds.getUpperBound());
        // Offset the view back to where it was when the animation was prepared.
        View view = this.host.view;
        int[] location = this.host.location;
        view.getLocationOnScreen(location);
        int currentY = location[1];
        // For example, startY 800 at prepare and currentY 500 after layout give a translationY and
        // offsetY of 300, which draws the view back at 800.
        view.setTranslationY(this.host.offsetY = this.host.startY - currentY);
        return new WindowInsetsAnimation.Bounds(lowerBound.toInsets(), upperBound.toInsets());
    }
}
