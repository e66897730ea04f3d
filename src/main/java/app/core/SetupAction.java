/*
 * A one-argument function object whose mode picks between two jobs. Mode 0 sets the version of a
 * SQLite database to value and returns null. Any other mode returns a KeyboardSettings copy with
 * one boolean field set from value.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetupAction extends Lambda implements Function1 {
   public final int mode;
   public final int value;

   public SetupAction(int value, int mode) {
      super(1);
      this.mode = mode;
      this.value = value;
   }

   @Override
   public final Object invoke(Object o) {
      int mode = this.mode;
      int value = this.value;
      switch(mode) {
      case 0: {
         SupportSQLiteDatabase db = (SupportSQLiteDatabase)o;
         Intrinsics.checkNotNullParameter(db, "db");
         db.setVersion(value);
         return null;
      }
      default: {
         KeyboardSettings settings = (KeyboardSettings)o;
         Intrinsics.checkNotNullParameter(settings, "it");
         // The flag is true only when value is exactly 1, so 0, 2 and negative values all give
         // false. The mask -67108865 clears a single bit, so only that argument replaces a field.
         return KeyboardSettings.copy$default(settings, null, null, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F, null, false, false, null, 0.0F, null, null, null, false, false, null, null, false, null, null, 0.0F, null, value == 1, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0F, 0, false, false, false, null, null, 0L, null, -67108865, -1);
      }
      }
   }
}
