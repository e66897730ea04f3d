package app.core;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs onChange after each change of a date field's text (field 0 year, 1 month, 2 day).
 */
public final class SimpleTextWatcher implements TextWatcher {
    public final Runnable onChange;

    /**
     * field is not kept; every field is handled the same.
     */
    public SimpleTextWatcher(int field, Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Also runs after text set in code, so onChange must not set this field's text again, or
        // it loops.
        this.onChange.run();
    }
}
