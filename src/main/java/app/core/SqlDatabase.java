package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

/**
 * A database handle that is also Closeable, so callers can close it with try-with-resources.
 */
public interface SqlDatabase extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    SqlStatement compileStatement(String sql);

    void endTransaction();

    void execSQL(String sql);

    boolean inTransaction();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    Cursor query(String sql);

    Cursor query(SqlQuery sqQuery);

    Cursor query(SqlQuery sqQuery, CancellationSignal cancellationSignal);

    void setTransactionSuccessful();

    void setVersion(int version);
}
