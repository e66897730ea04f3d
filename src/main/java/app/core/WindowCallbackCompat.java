/*
 * Static forwards to the Window.Callback overloads that take a SearchEvent or an action-mode type;
 * callers handle any platform version checks.
 */
package app.core;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackCompat {
   public static boolean requestSearch(Window.Callback callback, SearchEvent event) {
      return callback.onSearchRequested(event);
   }

   public static ActionMode startActionMode(Window.Callback callback, ActionMode.Callback actionModeCallback, int type) {
      return callback.onWindowStartingActionMode(actionModeCallback, type);
   }
}
