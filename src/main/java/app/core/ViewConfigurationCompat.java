/*
 * Static one-line forwards to ViewConfiguration for hover slop and menu-shortcut display, with no
 * platform version check.
 */
package app.core;

import android.view.ViewConfiguration;

public abstract class ViewConfigurationCompat {
   public static int getHoverSlop(ViewConfiguration configuration) {
      return configuration.getScaledHoverSlop();
   }

   public static boolean shouldShowMenuShortcuts(ViewConfiguration configuration) {
      return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
   }
}
