package app.core;

import android.content.Context;

import androidx.room.Room;

import ir.zalleria.keyboard.data.db.AppDatabase;

/**
 * Hands out the app's one AppDatabase (file typa.db), built on first use and kept in
 * AppDatabase.instance. version is the schema version the database is opened at.
 */
public final class DatabaseProvider {
    public final int version;

    /**
     * kind is 0: this holder has no other role.
     */
    public DatabaseProvider(int version, int kind) {
        this.version = version;
    }

    public final AppDatabase getDatabase(Context context) {
        AppDatabase database = AppDatabase.instance;
        if (database != null) {
            // Once the database exists, callers return here without taking the lock.
            return database;
        }
        synchronized (this) {
            // Checked again under the lock, so two first callers still build one database.
            database = AppDatabase.instance;
            // Only the application context is kept, so a passed activity is not held by the
            // database.
            if (database == null) {
                // There are no migrations: a file from an older version is dropped and created anew.
                database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "typa.db")
                        .fallbackToDestructiveMigration()
                        .build();
                // All later callers get this same database, whatever context they pass.
                AppDatabase.instance = database;
            }
            return database;
        }
    }
}
