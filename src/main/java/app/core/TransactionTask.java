package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * kind picks both the statement and the target type: 0 and 1 need a ClipRepository, any other kind
 * needs an AttributeWrapper, and a mismatch fails with ClassCastException.
 */
public final class TransactionTask implements Callable {
    public final int kind;
    public final Object target;

    public TransactionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Unit runTransaction() {
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement sharedStatement = ((ClipRepository) this.target).clearStatement;
                SharedSQLiteStatement sharedStatement2 = ((ClipRepository) this.target).clearStatement;
                // The statement is acquired outside the transaction and released in the outer
                // finally, so it is returned even when execute or the transaction fails.
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                try {
                    ((ClipRepository) this.target).database.beginTransaction();
                    try {
                        // If execute throws, setTransactionSuccessful is skipped and
                        // endTransaction rolls the work back.
                        acquire.execute();
                        ((ClipRepository) this.target).database.setTransactionSuccessful();
                        return VoidResult.INSTANCE;
                    } finally {
                        ((ClipRepository) this.target).database.endTransaction();
                    }
                } finally {
                    sharedStatement2.release(acquire);
                }
            case 1:
                SharedSQLiteStatement sharedStatement3 = ((ClipRepository) this.target).pruneStatement;
                SharedSQLiteStatement sharedStatement4 = ((ClipRepository) this.target).pruneStatement;
                SupportSQLiteStatement acquire2 = sharedStatement3.acquire();
                try {
                    ((ClipRepository) this.target).database.beginTransaction();
                    try {
                        acquire2.execute();
                        ((ClipRepository) this.target).database.setTransactionSuccessful();
                        return VoidResult.INSTANCE;
                    } finally {
                        ((ClipRepository) this.target).database.endTransaction();
                    }
                } finally {
                    sharedStatement4.release(acquire2);
                }
            default:
                SupportSQLiteStatement acquire3 = ((SharedStatement) ((AttributeWrapper) this.target).extra).acquire();
                try {
                    ((RoomDatabase) ((AttributeWrapper) this.target).owner).beginTransaction();
                    try {
                        acquire3.execute();
                        ((RoomDatabase) ((AttributeWrapper) this.target).owner).setTransactionSuccessful();
                        return VoidResult.INSTANCE;
                    } finally {
                        ((RoomDatabase) ((AttributeWrapper) this.target).owner).endTransaction();
                    }
                } finally {
                    ((SharedStatement) ((AttributeWrapper) this.target).extra).release(acquire3);
                }
        }
    }

    @Override
    public final Object call() {
        // Every kind runs the same method, and runTransaction does the dispatch.
        switch (this.kind) {
            case 0:
                return runTransaction();
            case 1:
                return runTransaction();
            default:
                return runTransaction();
        }
    }

    /** kotlin.Unit under the name the code above returns it by. */
    private static final class VoidResult {
        static final Unit INSTANCE = Unit.INSTANCE;
    }
}
