/*
 * Abstract Room database that exposes three data-access objects, plus a static provider built from
 * two numeric arguments and a volatile instance field shared by all callers.
 */
package ir.zalleria.keyboard.data.db;

import app.core.ClipRepository;
import app.core.DatabaseProvider;
import app.core.LearnedWordStore;
import app.core.SavedTextDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static final DatabaseProvider provider = new DatabaseProvider(4, 0);
    public static volatile AppDatabase instance;

    public abstract ClipRepository clipDao();
    public abstract LearnedWordStore learnedWordDao();
    public abstract SavedTextDao savedTextDao();
}
