/*
 * Lazily yields the index ranges of the pieces of an input that lie between matches, producing
 * ranges rather than substrings. hasNext and next share state: -1 means not yet computed, 1 means
 * a range is waiting in pending, and 0 means finished. Each advance computes at most one range.
 */
package app.core

import java.util.NoSuchElementException

class StringSplitIterator(private val source: MatcherInput) : Iterator<IntRange> {
    private var nextStart = source.startIndex.coerceIn(0, source.input.length)
    private var position = nextStart
    private var matchCount = 0
    private var pending: IntRange? = null
    private var state = -1

    private fun advance() {
        val current = position
        // A negative position means the final piece was already produced, so iteration ends.
        if (current < 0) {
            state = 0
            pending = null
            return
        }
        val input = source.input
        val limit = source.limit
        // With a positive limit, the rest of the input becomes the last piece once matchCount
        // reaches it; for example, limit 2 yields the piece before one match and then the
        // remainder.
        if (limit > 0 && ++matchCount >= limit || current > input.length) {
            pending = nextStart..input.lastIndex
            position = -1
        } else {
            val match = source.getNextMatch(input, current)
            if (match != null) {
                val start = match.first
                val length = match.second
                // The piece runs from nextStart up to the character before the match.
                pending = nextStart.let { first -> if (start > Int.MIN_VALUE) first..(start - 1) else IntRange.EMPTY }
                nextStart = start + length
                // An empty match moves the search one character ahead so it cannot repeat.
                position = nextStart + if (length == 0) 1 else 0
            } else {
                pending = nextStart..input.lastIndex
                position = -1
            }
        }
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) advance()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) advance()
        if (state == 0) throw NoSuchElementException()
        val result = pending as IntRange
        pending = null
        state = -1
        return result
    }
}
