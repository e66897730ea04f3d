package app.core;

import ir.zalleria.keyboard.view.KeyboardView;

/**
 * Repeats a held repeatable key (backspace): sends its action, marks the pointer as repeated so its
 * release sends no tap, and posts itself again every repeatInterval.
 */
public final class KeyRepeatRunnable implements Runnable {
    public final KeyboardView view;
    public final int pointerId;
    public final KeyBounds bounds;
    public final KeyDef key;

    public KeyRepeatRunnable(KeyboardView view, int pointerId, KeyBounds bounds, KeyDef key) {
        this.view = view;
        this.pointerId = pointerId;
        this.bounds = bounds;
        this.key = key;
    }

    @Override
    public final void run() {
        KeyboardView view = this.view;
        PointerState state = (PointerState) view.pointers.get(this.pointerId);
        // The chain stops once the pointer is released or has moved to another key, because then
        // no repost happens.
        if (state == null || state.key != this.bounds) {
            return;
        }
        // Set before dispatch, so the release that follows sends no extra tap.
        state.repeated = true;
        view.dispatchAction(this.key, this.key.action);
        // Each run reposts itself, so the key repeats every repeatInterval until the check above
        // fails.
        view.handler.postDelayed(this, view.repeatInterval);
    }
}
