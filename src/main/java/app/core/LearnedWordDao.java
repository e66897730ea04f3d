/*
 * Stores learned words in Room's learned_words table, and every call runs on the caller's thread.
 * findWord and suggestWords take a pooled RoomSQLiteQuery, read it through a Cursor, and close and
 * release both in finally. saveWord upserts one row through the insertion adapter, and deleteAll
 * empties the table through a shared statement. Both writes run inside a transaction.
 */
package app.core;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The learned_words DAO on a Room database. Its members run on the calling thread.
 */
public final class LearnedWordDao implements LearnedWordStore {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<LearnedWord> saveAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public LearnedWordDao(RoomDatabase database) {
        this.database = database;
        // A word with id 0 is inserted as a new row; any other id replaces that row.
        this.saveAdapter = new EntityInsertionAdapter<LearnedWord>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `learned_words` (`id`,`word`,`lang`,`frequency`,`lastUsed`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LearnedWord entity) {
                // Binding indexes start at 1 and follow the column order of the INSERT.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getWord());
                statement.bindString(3, entity.getLang());
                statement.bindLong(4, entity.getFrequency());
                statement.bindLong(5, entity.getLastUsed());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM learned_words";
            }
        };
    }

    @Override
    public final LearnedWord findWord(String word, String lang) {
        // The second argument is the count of bound parameters. LIMIT 1 returns the first match if
        // more than one row has the same word and lang.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM learned_words WHERE word = ? AND lang = ? LIMIT 1", 2);
        query.bindString(1, word);
        query.bindString(2, lang);
        Cursor cursor = database.query(query, null);
        try {
            // An empty result leaves moveToFirst false, and the method returns null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new LearnedWord(
                    cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("word")),
                    cursor.getString(cursor.getColumnIndexOrThrow("lang")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("frequency")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("lastUsed")));
        } finally {
            // The cursor is closed before the query goes back to Room's shared pool, which may
            // reuse that object for another query.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void saveWord(LearnedWord word) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        database.beginTransaction();
        try {
            saveAdapter.insert(word);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List<String> suggestWords(String lang, String prefix, int limit) {
        // The prefix is concatenated with '%' inside SQL, so a prefix such as "ab" matches "abc".
        // Any % or _ inside the prefix also acts as a wildcard. Among matches, more frequent words
        // come first, and ties go to the one used last.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT word FROM learned_words WHERE lang = ? AND word LIKE ? || '%' ORDER BY frequency DESC, lastUsed DESC LIMIT ?", 3);
        query.bindString(1, lang);
        query.bindString(2, prefix);
        query.bindLong(3, limit);
        Cursor cursor = database.query(query, null);
        try {
            // getCount only sizes the list, so an empty result still returns an empty list rather
            // than null.
            List<String> words = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is word, the only column selected.
                words.add(cursor.getString(0));
            }
            return words;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void deleteAll() {
        // The statement is released in the outer finally, so it goes back to the pool even when
        // the delete or the transaction fails.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(statement);
        }
    }
}
