package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SaveItemJob implements Callable {
    public final String key;
    public final long timestamp;

    public SaveItemJob(ClipRepository owner, String key, long timestamp) {
        this.owner = owner;
        this.key = key;
        this.timestamp = timestamp;
    }

    public final ClipRepository owner;

    @Override
    public final Object call() {
        ClipRepository repo = owner;
        SharedSQLiteStatement statementHolder = repo.updateStatement;
        RoomDatabase roomDatabase = repo.database;
        // The statement comes from a shared holder and is always released in the outer finally,
        // even when the update or the transaction fails.
        SupportSQLiteStatement transactionHandle = statementHolder.acquire();
        transactionHandle.bindString(1, key);
        transactionHandle.bindLong(2, timestamp);
        try {
            roomDatabase.beginTransaction();
            try {
                transactionHandle.executeUpdateDelete();
                // Marked successful only after the update returns. endTransaction without this
                // mark rolls the update back.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            statementHolder.release(transactionHandle);
        }
        return Unit.INSTANCE;
    }
}
