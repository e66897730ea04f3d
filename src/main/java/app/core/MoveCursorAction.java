package app.core;

/**
 * Moves the cursor by offset characters, negative to the left.
 */
public final class MoveCursorAction extends KeyAction {
    public final int offset;

    public MoveCursorAction(int offset) {
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal by offset alone, so two MoveCursorAction(-1) compare equal.
        return obj instanceof MoveCursorAction && this.offset == ((MoveCursorAction) obj).offset;
    }

    @Override
    public final int hashCode() {
        // Using the offset as the hash keeps hashCode consistent with equals.
        return this.offset;
    }
}
