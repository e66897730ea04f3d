/*
 * Runs the held Room query on table clips and turns each row into a ClipItem, in the order the
 * query returns them. The cursor is closed on every call, so the callable can run again whenever
 * clips changes.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The clipboard panel's query of table clips (kind 0 all clips, kind 2 the search), run again each
 * time clips changes: its rows as clips.
 */
public final class ClipQueryCallable implements Callable<List<ClipItem>> {
    public final ClipRepository repository;
    public final RoomSQLiteQuery query;
    public final int kind;

    public ClipQueryCallable(ClipRepository repository, RoomSQLiteQuery query, int kind) {
        this.repository = repository;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<ClipItem> call() {
        // The null cancellation signal means the query cannot be cancelled partway through.
        Cursor cursor = repository.database.query(query, null);
        try {
            // Columns are found by name, so the query must select id, text, createdAt and pinned;
            // if one is missing, this throws IllegalArgumentException.
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int textColumn = cursor.getColumnIndexOrThrow("text");
            int createdAtColumn = cursor.getColumnIndexOrThrow("createdAt");
            int pinnedColumn = cursor.getColumnIndexOrThrow("pinned");
            List<ClipItem> clips = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The insert stores pinned as 1 or 0, and any nonzero value reads back as pinned.
                // A null id stays null.
                clips.add(new ClipItem(cursor.isNull(idColumn) ? null : cursor.getLong(idColumn), cursor.getString(textColumn),
                        cursor.getLong(createdAtColumn), cursor.getInt(pinnedColumn) != 0));
            }
            return clips;
        } finally {
            cursor.close();
        }
    }
}
