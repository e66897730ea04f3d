package app.core;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

/**
 * What the key handler and the panels ask of the input method service: edits of the editor and
 * switching between the keys and the panels.
 */
public interface Bridge {
    /**
     * Puts text in the editor at the cursor, for the key handler.
     */
    void commitText(String text);

    /**
     * count is how many characters go, counted back from the cursor.
     */
    void deleteBackward(int count);

    void performEnter();

    /**
     * offset is relative to the cursor, not an absolute position.
     */
    void moveCursor(int offset);

    void selectAll();

    void copyAll();

    void cut();

    void paste();

    /**
     * Shows the given panel where the keys were; switchToMain returns to the keys.
     */
    void showPanel(PanelType panel);

    void hidePanel();

    /** The editor's whole text. */
    String currentInputText();

    /** Puts text in place of the editor's whole text. */
    void replaceAllText(String text);

    /** Listens for speech and commits what is recognized. */
    void startVoiceInput();

    /** Puts a panel's result in the editor at the cursor. */
    void insertText(String text);

    /** Leaves the panel for the keys. */
    void switchToMain();

    /** The key sound and vibration of the settings, for a panel's button. */
    void playFeedback(View view);

    /** Sends a key press (arrows, home) to the editor, which moves its cursor by lines. */
    void sendKey(int keyCode);

    /** Takes the system clipboard's text into the clip history. */
    void captureSystemClipNow();

    /** The clipboard panel's search field that the keys type into, or null for the editor. */
    void setPanelSearchField(EditText field);

    /** Sends an image to the editor; false when the editor takes no such content and it is put on the clipboard instead. */
    boolean commitImage(Uri uri, String mimeType);

    /** Replaces the word before the cursor with a tapped suggestion and a space. */
    void commitSuggestion(String word);

    void openSettings();

    /** Searches the editor's text on the web. */
    void googleSearch();
}
