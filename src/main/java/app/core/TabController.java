package app.core;

import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A panel with a tab strip over a list: a tab shows its page's items in the list. */
public interface TabController {
   /**
    * The index into getTabs of the tab that is shown.
    */
   int getSelectedIndex();

   void setSelectedIndex(int index);

   ViewGroup getTabStrip();

   void styleTab(TextView tab, boolean selected);

   List getTabs();

   /**
    * Shows the items of the selected tab.
    */
   RowAdapter<String> getListAdapter();

   RecyclerView getListView();
}
