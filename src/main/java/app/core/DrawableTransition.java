package app.core;

/**
 * Stand-in for AnimatedStateListDrawableCompat.Transition (private in appcompat-resources): one
 * running transition between two drawable states.
 */
public abstract class DrawableTransition {
    public abstract void start();

    /** Stops the transition where it is. */
    public abstract void cancel();

    /**
     * Does nothing by default, which fits isRepeating's false. Only a subclass can make it act.
     */
    public void reverse() {
    }

    /** Whether the transition can be played backwards. */
    public boolean isRepeating() {
        return false;
    }
}
