package app.core;

import android.text.Editable;
import android.text.TextWatcher;

/** kind 2: the clipboard panel's search field; each change reruns the clip query with the new text. */
public final class SearchTextWatcher implements TextWatcher {
    public final ClipPanelView panel;
    public final int kind;

    public SearchTextWatcher(ClipPanelView panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        panel.searchQuery = s.toString();
        panel.observeClips();
    }
}
