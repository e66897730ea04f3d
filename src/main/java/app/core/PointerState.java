package app.core;

/**
 * What one finger is doing on the keyboard: the key under it, where it went down, where it is now
 * and whether it long-pressed, repeats, shows alternatives, moves the cursor or changed key.
 */
public final class PointerState {
    public KeyBounds key;
    /**
     * The down point never changes, while x and y follow the finger.
     */
    public final float downX;
    public final float downY;
    public float x;
    public float y;
    public boolean showingAlternatives;
    public boolean longPressed;
    public boolean repeated;
    public boolean cursorSwiping;
    /**
     * This counts the cursor moves the current swipe has made so far.
     */
    public int cursorSteps;
    public boolean changedKey;

    public PointerState(KeyBounds key, float downX, float downY, float x, float y) {
        this.key = key;
        this.downX = downX;
        this.downY = downY;
        this.x = x;
        this.y = y;
    }
}
