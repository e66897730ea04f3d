/*
 * Updates one clip row's text by id as a Callable. It reuses the repository's shared update
 * statement inside a database transaction and returns Unit.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SaveItemJob implements Callable {
    public final String text;
    public final long clipId;

    public SaveItemJob(ClipRepository owner, String text, long clipId) {
        this.owner = owner;
        this.text = text;
        this.clipId = clipId;
    }

    public final ClipRepository owner;

    @Override
    public final Object call() {
        ClipRepository repo = owner;
        SharedSQLiteStatement statementHolder = repo.updateStatement;
        RoomDatabase database = repo.database;
        SupportSQLiteStatement statement = statementHolder.acquire();
        // The text goes to placeholder 1 and the id to placeholder 2 of the shared statement.
        statement.bindString(1, text);
        statement.bindLong(2, clipId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // The statement is released even when the update throws, so the shared holder can hand
            // it out again.
            statementHolder.release(statement);
        }
        return Unit.INSTANCE;
    }
}
