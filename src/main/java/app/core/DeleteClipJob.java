/*
 * Deletes one clip row by id through the repository's shared delete statement, inside a
 * transaction of its own, and returns Unit to its Kotlin callers.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/** kind 0: deletes the clip with the given id (an emptied or removed clip). */
public final class DeleteClipJob {
    public final int kind;
    public final long id;
    public final ClipRepository owner;

    public DeleteClipJob(int kind, long id, ClipRepository owner) {
        this.kind = kind;
        this.id = id;
        this.owner = owner;
    }

    public final Object run() {
        SharedSQLiteStatement holder = owner.deleteStatement;
        RoomDatabase database = owner.database;
        // The acquired statement is held until the outer finally releases it, even when
        // beginTransaction throws.
        SupportSQLiteStatement statement = holder.acquire();
        statement.bindLong(1, id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // Ending without setTransactionSuccessful having run rolls the delete back.
                database.endTransaction();
            }
        } finally {
            holder.release(statement);
        }
        return Unit.INSTANCE;
    }
}
