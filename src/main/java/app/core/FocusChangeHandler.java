package app.core;

import android.view.View;

/**
 * kind 2: the clipboard panel's search field. While it has focus the keyboard types into it; when
 * it loses focus the keys go to the editor again.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final ClipPanelView panel;

    public FocusChangeHandler(int kind, ClipPanelView panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The null on focus loss must be sent, or the keys keep going to the search field after it
        // loses focus.
        panel.bridge.setPanelSearchField(hasFocus ? panel.searchField : null);
    }
}
