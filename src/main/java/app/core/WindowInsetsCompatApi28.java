/*
 * Adds display-cutout support to BaseInsetsImpl by reading the wrapped platform insets: cutout
 * lookup, cutout consumption, and equality over both the insets and the root insets.
 */
package app.core;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

public class WindowInsetsCompatApi28 extends BaseInsetsImpl {
   public WindowInsetsCompatApi28(WindowInsetsCompat holder, WindowInsets insets) {
      super(holder, insets);
   }

   @Override
   public WindowInsetsCompat consumeDisplayCutout() {
      // The consumed insets are wrapped with a null view, so the result carries no root-view
      // information.
      return WindowInsetsCompat.toWindowInsetsCompat(this.insets.consumeDisplayCutout(), null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WindowInsetsCompatApi28)) {
         return false;
      } else {
         WindowInsetsCompatApi28 impl = (WindowInsetsCompatApi28)other;
         // Equality also needs matching rootInsets, while hashCode uses only insets; equal objects
         // still hash the same.
         return !Objects.equals(this.insets, impl.insets) ? false : Objects.equals(this.rootInsets, impl.rootInsets);
      }
   }

   @Override
   public DisplayCutoutCompat getDisplayCutout() {
      DisplayCutout cutout = this.insets.getDisplayCutout();
      DisplayCutoutCompat info;
      if (cutout == null) {
         info = null;
      } else {
         // Returns null when no cutout exists; otherwise it wraps the platform insets anew to
         // convert the cutout.
         info = WindowInsetsCompat.toWindowInsetsCompat(this.insets).getDisplayCutout();
      }

      return info;
   }

   @Override
   public int hashCode() {
      return this.insets.hashCode();
   }
}
