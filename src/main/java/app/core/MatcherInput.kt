package app.core

/**
 * Stands in for kotlin.text's private DelimitedRangesSequence, which StringSplitIterator walks: the
 * input, where to start, the most ranges to give (0 for no limit) and the function that finds the
 * next delimiter at or after an index as (start, length).
 */
class MatcherInput(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
)
