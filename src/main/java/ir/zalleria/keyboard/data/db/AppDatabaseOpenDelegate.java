/*
 * Tells Room's open helper how to build, tear down and verify the three tables of AppDatabase.
 * Room calls createAllTables for a new file and dropAllTables when it wipes one. On each open it
 * calls onValidateSchema, which checks the tables in order through check and stops at the first
 * mismatch. After that, onOpen hands the connection to the AppDatabase_Impl passed in at
 * construction.
 */
package ir.zalleria.keyboard.data.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The schema of AppDatabase for Room's open helper: creates, drops and checks the tables clips,
 * saved_texts and learned_words, at schema version AppDatabase.provider.version.
 */
final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Written into the file when it is created; Room refuses to open a file that holds another
     * hash. It is the MD5 of the three CREATE TABLE statements: change it with them.
     */
    static final String IDENTITY_HASH = "cdb54d1dd126b949eebc9f9ffeb5a363";

    private final AppDatabase_Impl database;

    AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // Room compares this version with the one stored in the file to decide whether to create,
        // migrate or open the file as it is.
        super(AppDatabase.provider.version);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps these statements harmless on a file that already has a table. Unlike
        // the ids of the other two tables, clips.id has no NOT NULL, and the validation below
        // mirrors that with notNull false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `clips` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `pinned` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `saved_texts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `slot` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `learned_words` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL, `lang` TEXT NOT NULL, `frequency` INTEGER NOT NULL, `lastUsed` INTEGER NOT NULL)");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Each statement tolerates a table that is already gone, so a partly built file can still
        // be cleared.
        db.execSQL("DROP TABLE IF EXISTS `clips`");
        db.execSQL("DROP TABLE IF EXISTS `saved_texts`");
        db.execSQL("DROP TABLE IF EXISTS `learned_words`");
    }

    /**
     * No rows are seeded after the tables are first created.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Room calls this on every open, including the first open after creation.
        database.onOpened(db);
    }

    /**
     * Compares each table in the file with the one the entities describe; the first that differs
     * makes the file invalid.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives the name, the SQL type, whether NOT NULL is declared, the position in
        // the primary key (1 for id, 0 otherwise) and no default. If any of these differs from
        // what is read from the file, validation fails.
        RoomOpenHelper.ValidationResult result = check(db, "clips", "ClipItem",
                new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY),
                new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                new TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // It returns at the first failure, so the message names one table only, even if a later
        // table also differs.
        if (!result.isValid) {
            return result;
        }
        result = check(db, "saved_texts", "SavedText",
                new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                new TableInfo.Column("slot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        if (!result.isValid) {
            return result;
        }
        return check(db, "learned_words", "LearnedWord",
                new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                new TableInfo.Column("frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                new TableInfo.Column("lastUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    }

    /**
     * Builds the expected TableInfo from the given columns and compares it with the one Room reads
     * from the file. The entity name is used only in the failure message.
     */
    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, String table, String entity, TableInfo.Column... columns) {
        // Columns are keyed by name, so the order of the arguments doesn't matter. Two columns
        // with the same name would leave only the last one.
        HashMap<String, TableInfo.Column> expectedColumns = new HashMap<>();
        for (TableInfo.Column column : columns) {
            expectedColumns.put(column.name, column);
        }
        // No foreign keys or indices are expected, so the table must have none to match.
        TableInfo expected = new TableInfo(table, expectedColumns, new HashSet<>(), new HashSet<>());
        TableInfo found = TableInfo.read(db, table);
        if (!expected.equals(found)) {
            // For example, a mismatch in clips gives "clips(app.core.ClipItem)." followed by both
            // table descriptions.
            return new RoomOpenHelper.ValidationResult(false, table + "(app.core." + entity + ").\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
