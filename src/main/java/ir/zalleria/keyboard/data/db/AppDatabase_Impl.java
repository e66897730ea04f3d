/*
 * Concrete Room database behind AppDatabase. It lazily builds one object for each of its three
 * DAOs, watches the clips, saved_texts and learned_words tables for changes, and creates the
 * SQLite open helper. That helper's delegate calls onOpened once the file is open, which stores
 * the handle and starts change tracking. clearAllTables empties every table in one transaction and
 * then compacts the file.
 */
package ir.zalleria.keyboard.data.db;

import app.core.ClipRepository;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import app.core.LearnedWordDao;
import app.core.LearnedWordStore;
import androidx.room.RoomOpenHelper;
import app.core.SavedTextDao;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile ClipRepository clipDao;
    public volatile LearnedWordDao learnedWordDao;
    public volatile SavedTextDao savedTextDao;

    @Override
    public final ClipRepository clipDao() {
        if (clipDao != null) {
            return clipDao;
        }
        // The first check reads the volatile field without locking. The second null check, inside
        // the lock, stops two threads that both saw null from building two DAOs, so every caller
        // shares one object.
        synchronized (this) {
            if (clipDao == null) {
                clipDao = new ClipRepository(this);
            }
            return clipDao;
        }
    }

    @Override
    public final LearnedWordStore learnedWordDao() {
        if (learnedWordDao != null) {
            return learnedWordDao;
        }
        synchronized (this) {
            if (learnedWordDao == null) {
                learnedWordDao = new LearnedWordDao(this);
            }
            return learnedWordDao;
        }
    }

    @Override
    public final SavedTextDao savedTextDao() {
        if (savedTextDao != null) {
            return savedTextDao;
        }
        synchronized (this) {
            if (savedTextDao == null) {
                savedTextDao = new SavedTextDao(this);
            }
            return savedTextDao;
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are declared, so both maps are empty and only the three named
        // tables are tracked.
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"clips", "saved_texts", "learned_words"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The identity hash is passed as both the current and legacy hash. RoomOpenHelper checks
        // it against the one stored in the file to detect a schema mismatch.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this), AppDatabaseOpenDelegate.IDENTITY_HASH, AppDatabaseOpenDelegate.IDENTITY_HASH);
        Context context = config.context;
        // Opening, creation and migration all pass through RoomOpenHelper because it is the
        // callback of the helper built here.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openCallback).build());
    }

    /**
     * The open helper's delegate hands over the opened file: Room keeps it and starts tracking
     * table changes on it.
     */
    final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations are declared, so this list is empty.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning none of them needs type converters.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(ClipRepository.class, Collections.emptyList());
        _typeConvertersMap.put(SavedTextDao.class, Collections.emptyList());
        _typeConvertersMap.put(LearnedWordStore.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so the tables are emptied together or not
            // at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `clips`");
            _db.execSQL("DELETE FROM `saved_texts`");
            _db.execSQL("DELETE FROM `learned_words`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves pending pages into the main
            // file. VACUUM then shrinks the file, but it cannot run inside a transaction, so it is
            // skipped if an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
