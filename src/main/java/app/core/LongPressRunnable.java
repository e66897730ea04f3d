/*
 * Runs once for a held pointer. It first removes its own entry from the view's pending long-press
 * callbacks, then acts only if that pointer still rests on the key it was posted for. It either
 * opens the alternatives popup at the finger's current x or dispatches the key's long-press
 * action.
 */
package app.core;

import ir.zalleria.keyboard.view.KeyboardView;

/**
 * Fires when a key is held: marks the pointer long-pressed and opens the key's alternatives, or
 * sends its long-press action.
 */
public final class LongPressRunnable implements Runnable {
    public final KeyboardView view;
    public final int pointerId;
    public final KeyBounds bounds;
    public final boolean hasAlternatives;
    public final KeyDef keyDef;
    public final boolean hasLongPressText;

    public LongPressRunnable(KeyboardView view, int pointerId, KeyBounds bounds, boolean hasAlternatives, KeyDef keyDef, boolean hasLongPressText) {
        this.view = view;
        this.pointerId = pointerId;
        this.bounds = bounds;
        this.hasAlternatives = hasAlternatives;
        this.keyDef = keyDef;
        this.hasLongPressText = hasLongPressText;
    }

    @Override
    public final void run() {
        KeyboardView view = this.view;
        view.longPressCallbacks.remove(this.pointerId);
        PointerState state = (PointerState) view.pointers.get(this.pointerId);
        // Bounds are compared by reference. A lifted pointer (no state) or one that has moved onto
        // another key ends the run with nothing changed.
        if (state == null || state.key != this.bounds) {
            return;
        }
        state.longPressed = true;
        view.keyPreview.dismiss();
        // When a key has both alternatives and long-press text, the alternatives win.
        if (this.hasAlternatives) {
            view.alternativesPopup.show(view, this.bounds, this.keyDef.popupChars, state.x);
            state.showingAlternatives = true;
        } else if (this.hasLongPressText) {
            view.dispatchAction(this.keyDef, this.keyDef.longPressAction);
        }
        view.invalidate();
    }
}
