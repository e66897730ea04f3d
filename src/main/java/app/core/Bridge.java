package app.core;

import android.view.View;

/**
 * What the key handler and the panels ask of the input method service: edits of the editor and
 * switching between the keys and the panels.
 */
public interface Bridge {
    void commitText(String text);

    void deleteBackward(int count);

    void performEnter();

    void moveCursor(int offset);

    void selectAll();

    void copyAll();

    void cut();

    void paste();

    /** The editor's whole text. */
    String currentInputText();

    /** Puts text in place of the editor's whole text. */
    void replaceAllText(String text);

    /** The key sound and vibration of the settings, for a panel's key. */
    void playFeedback(View view);

    void showPanel(PanelType panel);

    void hidePanel();
}
