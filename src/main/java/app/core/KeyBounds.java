package app.core;

/**
 * A laid-out key: its visible rectangle, its row and column, and the whole horizontal slot
 * (hitLeft to hitRight) used to find the nearest key.
 */
public final class KeyBounds {
    public final KeyDef key;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final int row;
    public final int column;
    public final float hitLeft;
    public final float hitRight;

    public KeyBounds(KeyDef key, float left, float top, float right, float bottom, int row, int column, float hitLeft, float hitRight) {
        this.key = key;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.row = row;
        this.column = column;
        this.hitLeft = hitLeft;
        this.hitRight = hitRight;
    }

    /**
     * The rectangle is half-open: a point on a shared right or bottom edge belongs to the next
     * key, so two neighbours never both claim it.
     */
    public final boolean contains(float x, float y) {
        return x >= this.left && x < this.right && y >= this.top && y < this.bottom;
    }
}
