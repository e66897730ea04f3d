/*
 * Runs just before a fragment attaches, to set up its saved state in the order needed: attach the
 * saved-state controller, enable SavedStateHandle support, then restore.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;

public final class StateRestorer extends PreAttachListener {
   public final Fragment owner;

   public StateRestorer(Fragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onPreAttached() {
      Fragment fragment = owner;
      FragmentStateAccess.savedStateController(fragment).performAttach();
      SavedStateHandleSupport.enableSavedStateHandles(fragment);
      Bundle savedState = FragmentStateAccess.savedState(fragment);
      Bundle registryState;
      if (savedState != null) {
         // Only the registryState sub-bundle of the saved state goes to the controller; with no
         // saved state it restores from null.
         registryState = savedState.getBundle("registryState");
      } else {
         registryState = null;
      }

      FragmentStateAccess.savedStateController(fragment).performRestore(registryState);
   }
}
