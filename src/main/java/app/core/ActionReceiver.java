/*
 * Relays every broadcast it receives to its target's onBroadcast, ignoring the context and the
 * intent, so the target reacts to any delivered action.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ActionReceiver extends BroadcastReceiver {
   public final BroadcastHost target;

   public ActionReceiver(BroadcastHost target) {
      this.target = target;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // The intent is not read, so every broadcast this receiver is registered for triggers the
      // same callback.
      this.target.onBroadcast();
   }
}
