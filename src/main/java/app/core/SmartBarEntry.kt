package app.core

/** What the smart bar's clip preview shows and commits on a tap (ClickHandler kind 3): a clip of the history. */
interface SmartBarEntry {
    /**
     * Committed as it stands on a tap.
     */
    val text: String
}
