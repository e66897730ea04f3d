package app.core;

import android.view.Choreographer;

/**
 * Stand-in for the frame-callback lambda of
 * androidx.profileinstaller.ProfileInstallerInitializer.Choreographer16Impl (private in
 * profileinstaller): runs the action when the frame comes.
 */
public final class FrameCallbackWrapper implements Choreographer.FrameCallback {
    private final Runnable action;

    public FrameCallbackWrapper(Runnable action) {
        this.action = action;
    }

    /**
     * frameTimeNanos is ignored.
     */
    @Override
    public void doFrame(long frameTimeNanos) {
        // A frame callback fires once per post, so the action runs once. Running it again needs a
        // new postFrameCallback.
        action.run();
    }
}
