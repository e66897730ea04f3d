/*
 * Callable that executes one pooled Room statement inside a database transaction and returns Unit.
 * The kind picks the source: 0 uses a ClipRepository's clearStatement, and 1 uses its
 * pruneStatement. Any other value uses an AttributeWrapper whose extra is a SharedStatement and
 * whose owner is the RoomDatabase. Every branch follows the same order: acquire the statement,
 * begin, execute, mark successful, end the transaction, release the statement.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionTask implements Callable {
    public final int kind;
    public final Object target;

    public TransactionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * endTransaction sits in a finally, so if execute throws, the transaction ends without being
     * marked successful and is rolled back. release sits in an outer finally, so the statement
     * goes back even when beginTransaction fails.
     */
    public final Unit runTransaction() {
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement clearAcquire = ((ClipRepository) this.target).clearStatement;
                SharedSQLiteStatement clearRelease = ((ClipRepository) this.target).clearStatement;
                SupportSQLiteStatement clearQuery = clearAcquire.acquire();
                try {
                    ((ClipRepository) this.target).database.beginTransaction();
                    try {
                        clearQuery.execute();
                        ((ClipRepository) this.target).database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ((ClipRepository) this.target).database.endTransaction();
                    }
                } finally {
                    clearRelease.release(clearQuery);
                }
            case 1:
                SharedSQLiteStatement pruneAcquire = ((ClipRepository) this.target).pruneStatement;
                SharedSQLiteStatement pruneRelease = ((ClipRepository) this.target).pruneStatement;
                SupportSQLiteStatement pruneQuery = pruneAcquire.acquire();
                try {
                    ((ClipRepository) this.target).database.beginTransaction();
                    try {
                        pruneQuery.execute();
                        ((ClipRepository) this.target).database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ((ClipRepository) this.target).database.endTransaction();
                    }
                } finally {
                    pruneRelease.release(pruneQuery);
                }
            default:
                // The target must be an AttributeWrapper with a SharedStatement extra and a
                // RoomDatabase owner, or these casts throw ClassCastException.
                SupportSQLiteStatement pooledQuery = ((SharedStatement) ((AttributeWrapper) this.target).extra).acquire();
                try {
                    ((RoomDatabase) ((AttributeWrapper) this.target).owner).beginTransaction();
                    try {
                        pooledQuery.execute();
                        ((RoomDatabase) ((AttributeWrapper) this.target).owner).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ((RoomDatabase) ((AttributeWrapper) this.target).owner).endTransaction();
                    }
                } finally {
                    ((SharedStatement) ((AttributeWrapper) this.target).extra).release(pooledQuery);
                }
        }
    }

    @Override
    public final Object call() {
        // All three branches make the same call; kind only matters inside runTransaction.
        switch (this.kind) {
            case 0:
                return runTransaction();
            case 1:
                return runTransaction();
            default:
                return runTransaction();
        }
    }
}
