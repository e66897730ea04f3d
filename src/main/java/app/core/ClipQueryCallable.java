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
        Cursor cursor = repository.database.query(query, null);
        try {
            int id = cursor.getColumnIndexOrThrow("id");
            int text = cursor.getColumnIndexOrThrow("text");
            int createdAt = cursor.getColumnIndexOrThrow("createdAt");
            int pinned = cursor.getColumnIndexOrThrow("pinned");
            List<ClipItem> clips = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                clips.add(new ClipItem(cursor.isNull(id) ? null : cursor.getLong(id), cursor.getString(text),
                        cursor.getLong(createdAt), cursor.getInt(pinned) != 0));
            }
            return clips;
        } finally {
            cursor.close();
        }
    }
}
