/*
 * Supplies a fixed rectangle as the epicenter of a platform transition, with a mode that decides
 * how empty rectangles are reported.
 */
package app.core;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final Rect epicenter;

    public final int mode;

    public EpicenterRectCallback(Rect epicenter, int mode) {
        this.mode = mode;
        this.epicenter = epicenter;
    }

    @Override // android.transition.Transition.EpicenterCallback
    public final Rect onGetEpicenter(Transition transition) {
        // Mode 0 returns the rectangle as is, even when it is null or empty; any other mode
        // returns null in place of a null or zero-area rectangle.
        switch (mode) {
            case 0:
                return this.epicenter;
            default:
                Rect rect = this.epicenter;
                if (rect == null || rect.isEmpty()) {
                    return null;
                }
                return this.epicenter;
        }
    }
}
