package app.core;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's back arrow: kind 4 is the settings screen, kind 5 the support screen. Both go back as
 * the system back key does.
 */
public final class NavigationClickListener implements View.OnClickListener {
   public final int kind;
   public final Activity target;

   public NavigationClickListener(int kind, Activity target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // onBackPressed finishes the activity unless a fragment back stack or a callback handles
      // back first.
      this.target.onBackPressed();
   }
}
