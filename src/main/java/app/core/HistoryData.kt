package app.core

/**
 * The backup of the saved texts and clips, as one JSON object {"saved": [...], "clips": [...]}.
 * A backup read back may lack either list.
 */
class HistoryData(
    @JvmField val saved: List<SavedText>?,
    @JvmField val clips: List<ClipItem>?,
) {
    /**
     * Null when the backup had no "saved" list, so callers must check.
     */
    fun getSavedTexts(): List<SavedText>? = saved

    /**
     * Null when the backup had no "clips" list.
     */
    fun getClips(): List<ClipItem>? = clips
}

/** The same backup, as JsonTextsImporter reads it. */
typealias BackupData = HistoryData
