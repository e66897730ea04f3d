package app.core

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * Stand-in for FrameworkSQLiteOpenHelper.OpenHelper (internal in androidx.sqlite:sqlite-framework),
 * the helper that DatabaseOpenHelper builds lazily: it opens the database through the public
 * FrameworkSQLiteOpenHelperFactory and hands it out as a SqlDatabase.
 */
class OpenHelper(context: Context, name: String?, callback: SupportSQLiteOpenHelper.Callback) {
    /**
     * Built at construction; the database itself opens on the first getSupportDatabase call.
     */
    private val helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build()
    )

    fun getSupportDatabase(writable: Boolean): SqlDatabase {
        val database = if (writable) helper.writableDatabase else helper.readableDatabase
        // Each call returns a new delegating wrapper, so two wrappers are never identical, even
        // over the same database.
        return object : SqlDatabase, SupportSQLiteDatabase by database {}
    }

    fun setWriteAheadLoggingEnabled(enabled: Boolean) = helper.setWriteAheadLoggingEnabled(enabled)

    /**
     * Closes the helper's database. Wrappers handed out earlier then refer to a closed database.
     */
    fun close() = helper.close()
}
