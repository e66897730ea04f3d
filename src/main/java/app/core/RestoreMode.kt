package app.core

/**
 * Which data a backup or a restore covers: MERGE the settings, REMAP the saved texts and clips,
 * CANCEL nothing.
 */
enum class RestoreMode {
    /**
     * Reordering these changes each value's ordinal(), and anything that stores ordinals depends
     * on it.
     */
    MERGE,
    REMAP,
    CANCEL,
}
