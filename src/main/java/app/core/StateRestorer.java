package app.core;

import android.os.Bundle;

public final class StateRestorer extends PreAttachListener {
   public final BaseFragment owner;

   public StateRestorer(BaseFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onPreAttached() {
      BaseFragment fragment = owner;
      fragment.savedStateController.attach();
      Intrinsics.enableSavedStateHandles(fragment);
      Bundle savedState = fragment.savedState;
      Bundle registryState;
      if (savedState != null) {
         registryState = savedState.getBundle("registryState");
      } else {
         registryState = null;
      }

      fragment.savedStateController.restore(registryState);
   }
}
