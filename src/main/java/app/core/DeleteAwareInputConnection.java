/*
 * Wraps an InputConnection for an EditText so that delete requests are first offered to a
 * DeleteHelper working on the field's editable text. If the helper handles a deletion, the call
 * reports success without reaching the wrapped connection; otherwise the request passes through
 * unchanged. The constructor also updates the editor info for emoji support when it is ready.
 */
package app.core;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class DeleteAwareInputConnection extends InputConnectionWrapper {
   public final TextView editText;
   public final DeleteHelper helper;

   public DeleteAwareInputConnection(EditText editText, InputConnection connection, EditorInfo info) {
      // The second argument marks the wrapped target as fixed rather than replaceable.
      super(connection, false);
      this.editText = editText;
      helper = new DeleteHelper(18);
      if (EmojiCompat.isConfigured()) {
         EmojiCompat emojiSupport = EmojiCompat.get();
         // Editor info is updated only when emoji support exists, has finished loading and info is
         // given. Missing extras get an empty bundle first.
         if (emojiSupport.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED && info != null) {
            if (info.extras == null) {
               info.extras = new Bundle();
            }

            emojiSupport.updateEditorInfo(info);
         }
      }

   }

   @Override
   public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Editable editable = editText.getEditableText();
      // The final argument tells the helper whether the lengths count characters (false) or code
      // points (true).
      return helper.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false) ? true : super.deleteSurroundingText(beforeLength, afterLength);
   }

   @Override
   public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      Editable editable = editText.getEditableText();
      return helper.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true) ? true : super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }
}
