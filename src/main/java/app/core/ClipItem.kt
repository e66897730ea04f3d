package app.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A text clip of the clipboard history, a row of table clips. A null id means not stored yet: the
 * insert gives it the next id.
 */
@Entity(tableName = "clips")
data class ClipItem(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    override val text: String,
    val createdAt: Long,
    val pinned: Boolean = false,
) : SmartBarEntry {
    /**
     * Plain-named accessors beside the data class's own, returning text and pinned.
     */
    fun text(): String = text

    fun isPinned(): Boolean = pinned
}
