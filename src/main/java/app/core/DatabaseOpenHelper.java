/*
 * Opens a database lazily: the inner OpenHelper is built only on the first call that needs it,
 * through a synchronized lazy value. Readable and writable requests both go to the same helper,
 * with the flag telling it which one is wanted. The database name is answered from the stored
 * field, and close leaves an uncreated helper uncreated.
 */
package app.core;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseOpenHelper implements SupportSQLiteOpenHelper {
   public final SupportSQLiteOpenHelper.Callback callback;
   public final Context context;
   public final SynchronizedLazy delegate;
   public boolean closed;
   public final String name;

   public DatabaseOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.context = context;
      this.name = name;
      this.callback = callback;
      // The lambda captures the constructor arguments, so the helper is built with them on first
      // access.
      Function0<OpenHelper> initializer = () -> new OpenHelper(context, name, callback);
      delegate = new SynchronizedLazy(initializer);
   }

   public final SqlDatabase getWritableDatabase() {
      OpenHelper helper = (OpenHelper)delegate.getValue();
      return helper.getSupportDatabase(true);
   }

   public final SqlDatabase getReadableDatabase() {
      return ((OpenHelper)delegate.getValue()).getSupportDatabase(false);
   }

   @Override
   public final String getDatabaseName() {
      return name;
   }

   @Override
   public final void setWriteAheadLoggingEnabled(boolean enabled) {
      ((OpenHelper)delegate.getValue()).setWriteAheadLoggingEnabled(enabled);
   }

   @Override
   public final void close() {
      // Only close the helper when it has already been created.
      if (delegate.isInitialized()) {
         ((OpenHelper)delegate.getValue()).close();
      }

   }
}
