package app.core

import com.google.gson.Gson

/** The JSON of the backup files: writes a backup object and reads one back. */
object BackupJson {
    private val gson = Gson()

    fun encode(block: () -> Any): String = gson.toJson(block())

    /**
     * Null for empty input; malformed JSON throws instead.
     */
    fun <T> parse(type: Class<T>, json: String): T? = gson.fromJson(json, type)
}
