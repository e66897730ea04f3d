package app.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved text, a row of table saved_texts. Texts are listed by slot (1, 2, 3 ...); id 0 means not
 * stored yet: the insert gives it the next id.
 */
@Entity(tableName = "saved_texts")
data class SavedText(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val slot: Int,
    val title: String,
    val content: String,
    val createdAt: Long,
) : ListEntry {
    /**
     * This returns the same value as the title property, and its name does not clash with the
     * getter getTitle().
     */
    fun title(): String = title

    fun content(): String = content

    /** The text a tapped card commits. */
    override fun getText(): String = content
}
