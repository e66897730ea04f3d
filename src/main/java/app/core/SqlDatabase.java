/*
 * Restates the transaction, statement, execution and query methods of SupportSQLiteDatabase under
 * the app's own interface type, adding no behaviour of its own, so callers can depend on this
 * name.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.Closeable;

public interface SqlDatabase extends SupportSQLiteDatabase {
    void beginTransaction();

    void beginTransactionNonExclusive();

    SupportSQLiteStatement compileStatement(String sql);

    void endTransaction();

    void execSQL(String sql);

    boolean inTransaction();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    /**
     * The overloads differ in how the query is given and whether a CancellationSignal can stop it.
     */
    Cursor query(String sql);

    Cursor query(SupportSQLiteQuery sqQuery);

    Cursor query(SupportSQLiteQuery sqQuery, CancellationSignal cancellationSignal);

    void setTransactionSuccessful();
}
