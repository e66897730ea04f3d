package app.core;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A saved-text card of RowAdapter kind 1: title and two lines of content. */
public final class PanelHolder extends RecyclerView.ViewHolder {
   public final ListStore parentAdapter;
   public final LinearLayout container;
   public final TextView titleView;
   public final TextView subtitleView;

   public PanelHolder(ListStore parentAdapter, LinearLayout container, TextView titleView, TextView subtitleView) {
      super(container);
      this.parentAdapter = parentAdapter;
      this.container = container;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
