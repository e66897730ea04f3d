/*
 * Gives ItemTouchHelper the same drag and swipe flags for every row, layout-direction flag
 * conversion, a lifted and translated row while it is touched, and a scroll speed that grows with
 * how far and how long a drag runs past the edge. The overrides at the end forward to the static
 * and final helpers. Clearing a row's view is left to subclasses through clearViewState. The only
 * state that changes after setup is the pixel limit cached in maxDragScrollSpeed.
 */
package app.core;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ir.zalleria.keyboard.R;

public abstract class ItemTouchCallback extends ItemTouchHelper.Callback {
    public static final ScrollInterpolator scrollTimeInterpolator = new ScrollInterpolator(1);
    public static final ScrollInterpolator scrollDistanceInterpolator = new ScrollInterpolator(2);
    /**
     * Pixel limit for one out-of-bounds scroll step; while it holds -1, interpolateScrollAmount
     * loads it from the dimension resource and reuses it afterwards.
     */
    public int maxDragScrollSpeed;
    /**
     * Direction bits that a subclass sets; getMovementFlags packs both fields for every row.
     */
    public int swipeFlags;
    public int dragFlags;

    public abstract void clearViewState(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    // Turns relative (start/end) direction bits into absolute (left/right) ones for the layout direction.
    public static int convertToAbsoluteFlags(int flags, int layoutDirection) {
        int directionFlags = flags & 3158064;
        if (directionFlags != 0) {
            int result = flags & (directionFlags ^ (-1));
            int shifted;
            if (layoutDirection == 0) {
                shifted = directionFlags >> 2;
            } else {
                // For any layoutDirection other than 0, the masked bits shift right by one first;
                // bits that land outside the mask are kept as they are, and those still inside
                // shift two more places.
                int mirrored = directionFlags >> 1;
                result |= mirrored & -3158065;
                shifted = (mirrored & 3158064) >> 2;
            }
            flags = result | shifted;
        }
        return flags;
    }

    // Turns absolute (left/right) direction bits into relative (start/end) ones for the layout direction.
    public static int convertToRelativeFlags(int flags, int layoutDirection) {
        int mirrored;
        // Mirrors convertToAbsoluteFlags with left shifts instead: by two for layoutDirection 0,
        // otherwise by one and then by two for the bits that stay inside the mask.
        int absoluteFlags = flags & 789516;
        if (absoluteFlags == 0) {
            return flags;
        }
        int result = flags & (absoluteFlags ^ (-1));
        int shifted;
        if (layoutDirection == 0) {
            shifted = absoluteFlags << 2;
        } else {
            mirrored = absoluteFlags << 1;
            result |= -789517 & mirrored;
            shifted = (mirrored & 789516) << 2;
        }
        return result | shifted;
    }

    public static void applyDragTranslation(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        // Only the first active frame, while the tag is still empty, lifts the row: its current
        // elevation goes into the tag and it is set one above the highest other child, so siblings
        // at 0, 2 and 4 give 5. Later frames find the tag set and only move the row.
        if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            Float elevation = ViewCompat.getElevation(itemView);
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child != itemView) {
                    float childElevation = ViewCompat.getElevation(child);
                    if (childElevation > maxElevation) {
                        maxElevation = childElevation;
                    }
                }
            }
            ViewCompat.setElevation(itemView, maxElevation + 1.0f);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, elevation);
        }
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    public final int interpolateScrollAmount(RecyclerView recyclerView, int maxScroll, int diff, long duration) {
        if (this.maxDragScrollSpeed == -1) {
            this.maxDragScrollSpeed = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        int maxDragScroll = this.maxDragScrollSpeed;
        // Distance part: the overshoot as a share of maxScroll, capped at 1, goes through
        // scrollDistanceInterpolator and scales maxDragScroll, carrying diff's sign.
        int scroll = Math.abs(diff);
        int direction = (int) Math.signum(diff);
        float absDistance = scroll * 1.0f;
        float ratio = absDistance / maxScroll;
        float distanceRatio = Math.min(1.0f, ratio);
        int amount = (int) (direction * maxDragScroll * this.scrollDistanceInterpolator.getInterpolation(distanceRatio));

        // Time part: up to 2000 ms maps onto 0..1, so 500 ms gives 0.25, and longer durations stay
        // at 1.
        float timeRatio = 1.0f;
        if (duration <= 2000L) {
            timeRatio = ((float) duration) / 2000.0f;
        }
        float interpolatedAmount = (float) amount;
        int result = (int) (interpolatedAmount * this.scrollTimeInterpolator.getInterpolation(timeRatio));

        // A zero result becomes 1 for positive diff and -1 otherwise, so each call still moves at
        // least one pixel.
        return result == 0 ? diff > 0 ? 1 : -1 : result;
    }

    // ItemTouchHelper calls the members below; each hands on to this class's own version above.

    /** The movement flags of every row: the drag and swipe directions set by the subclass. */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return convertToAbsoluteFlags(flags, layoutDirection);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        clearViewState(recyclerView, viewHolder);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        applyDragTranslation(recyclerView, viewHolder, dX, dY, isCurrentlyActive);
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        // viewSize serves as maxScroll and viewSizeOutOfBounds as diff; totalSize is ignored.
        return interpolateScrollAmount(recyclerView, viewSize, viewSizeOutOfBounds, msSinceStartScroll);
    }
}
