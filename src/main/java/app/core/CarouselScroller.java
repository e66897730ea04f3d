/*
 * A smooth scroller whose behavior is picked by an integer mode, paired with a target object whose
 * class depends on that mode. Mode 0 casts the target to a PagerSnapHelper and animates to its
 * computed snap distance with a decelerating curve. Mode 1 casts it to a CarouselLayoutManager and
 * reports zero offsets and no scroll vector. Modes 0 and 2 scroll at 100 ms per inch instead of
 * 25, and mode 0 also caps each base step at 100 ms. Other modes keep the plain
 * LinearSmoothScroller behavior.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScroller extends LinearSmoothScroller {

    /**
     * Mode selector; it also decides which class the target is cast to.
     */
    public final int type;
    public final Object target;

    public CarouselScroller(Object target, Context context, int type) {
        super(context);
        this.type = type;
        this.target = target;
    }

    @Override 
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (this.type) {
            // In mode 1 the target must be a non-null CarouselLayoutManager, else the cast or
            // getClass throws; the offset is always zero.
            case 1:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override 
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (this.type) {
            case 1:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override 
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.type) {
            case 0:
                // Milliseconds per pixel at 100 ms per inch, e.g. 0.25 ms at 400 dpi; the default
                // branch's 25 ms per inch is four times faster.
                return 100.0f / displayMetrics.densityDpi;
            case 2:
                return 100.0f / displayMetrics.densityDpi;
            default:
                return 25.0f / displayMetrics.densityDpi;
        }
    }

    @Override 
    public final int calculateTimeForScrolling(int dx) {
        switch (this.type) {
            case 0:
                // Caps any base step at 100 ms, however far the distance.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            default:
                return super.calculateTimeForScrolling(dx);
        }
    }

    @Override 
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        switch (this.type) {
            case 1:
                ((CarouselLayoutManager) this.target).getClass();
                // Null gives no direction vector for the target position in mode 1.
                return null;
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override 
    public final void onTargetFound(View view, RecyclerView.State recyclerState, RecyclerView.SmoothScroller.Action scrollAction) {
        switch (this.type) {
            case 0:
                PagerSnapHelper snapCalculator = (PagerSnapHelper) this.target;
                // Snap distances from the helper for this view: index 0 is x, index 1 is y.
                int[] distances = snapCalculator.calculateDistanceToFinalSnap(getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // Time comes from the larger axis distance and is stretched by dividing by 0.3356,
                // e.g. a capped 100 ms becomes ceil(297.97) = 298 ms, so mode 0 never exceeds 298
                // ms.
                int duration = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356d);
                // When both distances are 0 the time is 0, so the action is left unchanged.
                if (duration > 0) {
                    scrollAction.update(dx, dy, duration, this.mDecelerateInterpolator);
                    return;
                }
                return;
            default:
                super.onTargetFound(view, recyclerState, scrollAction);
                return;
        }
    }
}
