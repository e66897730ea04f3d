package app.core;

import android.view.View;

/**
 * A long press on the calculator's equals key inserts the calculation, as the insert button does.
 */
public final class LongPressListener implements View.OnLongClickListener {
    public final CalculatorView view;

    public LongPressListener(CalculatorView view) {
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Kind 1 of ComposeAction is the same insert the insert button runs.
        new ComposeAction(view, 1).perform();
        // Returning true consumes the press, so the equals key's normal click does not also run on
        // release.
        return true;
    }
}
