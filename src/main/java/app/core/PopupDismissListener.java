/*
 * When the dropdown popup closes, marks it as needing refresh, records the time it closed and
 * unchecks the end icon.
 */
package app.core;

import android.widget.AutoCompleteTextView;

public final class PopupDismissListener implements AutoCompleteTextView.OnDismissListener {
   public final DropdownMenuEndIconDelegate owner;

   public PopupDismissListener(DropdownMenuEndIconDelegate owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss() {
      DropdownMenuEndIconDelegate delegate = owner;
      delegate.dropdownPopupDirty = true;
      // Stored in wall-clock milliseconds.
      delegate.dropdownPopupActivatedAt = System.currentTimeMillis();
      delegate.setEndIconChecked(false);
   }
}
