package app.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A word the user typed, a row of table learned_words: how often it was typed in language lang
 * and when last. id 0 means not stored yet.
 */
@Entity(tableName = "learned_words")
data class LearnedWord(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val word: String,
    val lang: String,
    val frequency: Int,
    val lastUsed: Long,
)
