package app.core;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiCompat;

/**
 * Stand-in for androidx.emoji2.viewsintegration.EmojiInputConnection.EmojiCompatDeleteHelper (its
 * outer class is package-private in emoji2-views-helper): lets EmojiCompat delete whole emoji.
 */
public final class DeleteHelper {
    /** The int is an id the caller passes; it selects nothing. */
    public DeleteHelper(int unused) {
    }

    public boolean handleDeleteSurroundingText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // Returns true only when EmojiCompat handled the delete; on false, the caller deletes in
        // the usual way.
        return EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, beforeLength, afterLength, inCodePoints);
    }
}
