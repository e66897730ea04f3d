package app.core;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsCompatApi28 extends BaseInsetsImpl {
   public WindowInsetsCompatApi28(InsetsHolder holder, WindowInsets insets) {
      super(holder, insets);
   }

   @Override
   public InsetsHolder consumeDisplayCutout() {
      // A null first argument leaves the wrapped insets without a view for root insets.
      return InsetsHolder.wrap(null, this.insets.consumeDisplayCutout());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WindowInsetsCompatApi28)) {
         return false;
      } else {
         WindowInsetsCompatApi28 impl = (WindowInsetsCompatApi28)other;
         // Equal only when both the platform insets and the root insets match.
         return !Objects.equals(this.insets, impl.insets) ? false : Objects.equals(this.rootInsets, impl.rootInsets);
      }
   }

   @Override
   public CutoutInfo getDisplayCutout() {
      DisplayCutout cutout = this.insets.getDisplayCutout();
      CutoutInfo info;
      if (cutout == null) {
         info = null;
      } else {
         info = new CutoutInfo(cutout);
      }

      return info;
   }

   @Override
   public int hashCode() {
      // Hashes only the insets, which stays consistent with equals because equal objects have
      // equal insets.
      return this.insets.hashCode();
   }
}
