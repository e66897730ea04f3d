package app.core;

import android.content.Context;

/**
 * The underlying open helper is built through SynchronizedLazy on the first getValue call, not in
 * the constructor.
 */
public final class DatabaseOpenHelper implements SqlOpenHelper {
   public final OpenHelperCallback callback;
   public final Context context;
   public final SynchronizedLazy delegate;
   public boolean closed;
   public final String name;

   public DatabaseOpenHelper(Context context, String name, OpenHelperCallback callback) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.context = context;
      this.name = name;
      this.callback = callback;
      SwitchToggleAction initializer = new SwitchToggleAction(4, this);
      delegate = new SynchronizedLazy(initializer);
   }

   /**
    * Each call asks the same lazily built helper for a writable database.
    */
   public final SqlDatabase getWritableDatabase() {
      OpenHelper helper = (OpenHelper)delegate.getValue();
      return helper.getSupportDatabase(true);
   }

   @Override
   public final void close() {
      // Only close the helper when it has already been created.
      if (delegate.value != SettingsHelper.senary) {
         ((OpenHelper)delegate.getValue()).close();
      }

   }
}
