package app.core;

import java.util.List;

/** A tab's page: the items shown when the tab is selected. */
public interface TabPage {
   /**
    * What the list shows while this page's tab is selected.
    */
   List<String> getItems();
}
