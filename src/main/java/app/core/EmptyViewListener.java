/*
 * Supplies empty onReset and onViewAdded bodies for ViewListener subclasses.
 */
package app.core;

import android.view.View;

public abstract class EmptyViewListener implements ViewListener {
   @Override
   public void onReset() {
   }

   @Override
   public void onViewAdded(View view) {
   }
}
