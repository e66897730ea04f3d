package app.core;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One text item of RowAdapter kind 2; a tap goes to its owner. */
public final class ItemHolder extends RecyclerView.ViewHolder {
   public final ItemSource owner;
   public final TextView textView;

   /**
    * The TextView is the holder's whole item view, so the item layout is a single TextView.
    */
   public ItemHolder(ItemSource owner, TextView textView) {
      super(textView);
      this.owner = owner;
      this.textView = textView;
   }
}
