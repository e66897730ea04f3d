/*
 * View holder for a titled section row in the saved-texts panel, keeping the container and its
 * title and subtitle views.
 */
package app.core;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SectionHolder extends ViewHolder {
   public final SavedTextsPanelView panel;
   public final LinearLayout container;
   public final TextView titleView;
   public final TextView subtitleView;

   public SectionHolder(SavedTextsPanelView source, LinearLayout container, TextView titleView, TextView subtitleView) {
      super(container);
      panel = source;
      this.container = container;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      ViewGroup.LayoutParams params = container.getLayoutParams();
      // A container with no layout params gets match-parent width (-1) and wrap-content height
      // (-2), so the list can measure the row.
      if (params == null) {
         params = new RecyclerView.LayoutParams(-1, -2);
      }

      container.setLayoutParams(params);
   }
}
