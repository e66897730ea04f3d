package app.core;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One emoji cell of RowAdapter kind 0; a tap goes to its panel. */
public final class TextRowHolder extends RecyclerView.ViewHolder {
   public final EmojiPanelView panel;
   public final TextView textView;

   public TextRowHolder(EmojiPanelView panel, TextView textView) {
      // The text view is the whole cell and is passed as the holder's item view.
      super(textView);
      this.panel = panel;
      this.textView = textView;
   }
}
