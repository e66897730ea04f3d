/*
 * Posts a frame callback built from the action to this thread's Choreographer, so it fires on the
 * next frame.
 */
package app.core;

import android.view.Choreographer;

public abstract class ChoreographerHelper {
    public static void postOnNextFrame(Runnable action) {
        Choreographer.getInstance().postFrameCallback(new FrameCallbackWrapper(action));
    }
}
