/*
 * A one-argument function object that returns a copy of a KeyboardSettings with one float field
 * replaced, chosen by selector. Selectors 0 to 4 write Dimensions.roundScale(target, amount) into
 * five different fields. Any other selector writes amount rounded to two decimals into a sixth
 * field. The Object overload casts its argument and forwards it to the typed invoke, so the same
 * instance works wherever a Function1 is expected.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PropertyUpdater extends Lambda implements Function1 {
   /**
    * Selects which field invoke replaces: 0 to 4 each map to a fixed field, and every other value,
    * negative ones included, takes the default branch.
    */
   public final int selector;
   public final RepoFragment target;
   /**
    * Raw input value, never stored as is: selectors 0 to 4 pass it through roundScale, and the
    * default branch rounds it to two decimals.
    */
   public final float amount;

   public PropertyUpdater(RepoFragment target, float amount, int selector) {
      super(1);
      this.selector = selector;
      this.target = target;
      this.amount = amount;
   }

   /**
    * A null settings fails checkNotNullParameter with an exception before any copy is built.
    */
   public final KeyboardSettings invoke(KeyboardSettings settings) {
      int selector = this.selector;
      float amount = this.amount;
      RepoFragment target = this.target;
      switch(selector) {
      case 0:
         Intrinsics.checkNotNullParameter(settings, "it");
         // copy$default keeps the field from settings wherever its mask bit is set. -4097 clears
         // only bit 12, so only the thirteenth argument, the roundScale result, is used, and the
         // placeholder zeros, nulls and falses are ignored.
         return KeyboardSettings.copy$default(settings, null, null, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F, null, false, false, null, Dimensions.roundScale((Dimensions)target, amount), null, null, null, false, false, null, null, false, null, null, 0.0F, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0F, 0, false, false, false, null, null, 0L, null, -4097, -1);
      case 1:
         Intrinsics.checkNotNullParameter(settings, "it");
         // -129 clears only bit 7, so only the eighth argument, the roundScale result, replaces a
         // field.
         return KeyboardSettings.copy$default(settings, null, null, 0.0F, 0.0F, 0.0F, 0, 0, Dimensions.roundScale((Dimensions)target, amount), null, false, false, null, 0.0F, null, null, null, false, false, null, null, false, null, null, 0.0F, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0F, 0, false, false, false, null, null, 0L, null, -129, -1);
      case 2:
         Intrinsics.checkNotNullParameter(settings, "it");
         // Same pattern for this case and the next two: -5, -9 and -17 clear bits 2, 3 and 4,
         // matching where the roundScale result sits in each call.
         return KeyboardSettings.copy$default(settings, null, null, Dimensions.roundScale((Dimensions)target, amount), 0.0F, 0.0F, 0, 0, 0.0F, null, false, false, null, 0.0F, null, null, null, false, false, null, null, false, null, null, 0.0F, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0F, 0, false, false, false, null, null, 0L, null, -5, -1);
      case 3:
         Intrinsics.checkNotNullParameter(settings, "it");
         return KeyboardSettings.copy$default(settings, null, null, 0.0F, Dimensions.roundScale((Dimensions)target, amount), 0.0F, 0, 0, 0.0F, null, false, false, null, 0.0F, null, null, null, false, false, null, null, false, null, null, 0.0F, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0F, 0, false, false, false, null, null, 0L, null, -9, -1);
      case 4:
         Intrinsics.checkNotNullParameter(settings, "it");
         return KeyboardSettings.copy$default(settings, null, null, 0.0F, 0.0F, Dimensions.roundScale((Dimensions)target, amount), 0, 0, 0.0F, null, false, false, null, 0.0F, null, null, null, false, false, null, null, false, null, null, 0.0F, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0F, 0, false, false, false, null, null, 0L, null, -17, -1);
      default:
         Intrinsics.checkNotNullParameter(settings, "it");
         Resources resources = (Resources)target;
         // Calling getClass on a null target throws a NullPointerException, so a missing target
         // fails here, before any copy is built.
         resources.getClass();
         // rounded to two decimal places
         float rounded = (float)Math.round(amount * (float)100) / (float)100;
         // Example: amount 1.236 becomes 123.6, rounds to 124, and is stored as 1.24. The first
         // mask, -1, keeps all of its fields, and -4194305 clears a single bit of the second mask,
         // so only one argument replaces a field.
         return KeyboardSettings.copy$default(settings, null, null, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F, null, false, false, null, 0.0F, null, null, null, false, false, null, null, false, null, null, 0.0F, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, rounded, 0, false, false, false, null, null, 0L, null, -1, -4194305);
      }
   }

   /**
    * Every branch does the same cast and forward, so whatever the selector, an argument that is
    * not a KeyboardSettings throws ClassCastException.
    */
   @Override
   public final Object invoke(Object o) {
      switch(this.selector) {
      case 0:
         return this.invoke((KeyboardSettings)o);
      case 1:
         return this.invoke((KeyboardSettings)o);
      case 2:
         return this.invoke((KeyboardSettings)o);
      case 3:
         return this.invoke((KeyboardSettings)o);
      case 4:
         return this.invoke((KeyboardSettings)o);
      default:
         return this.invoke((KeyboardSettings)o);
      }
   }
}
