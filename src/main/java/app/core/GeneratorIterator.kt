/*
 * Walks a sequence either from an OrderedMap's entries or from an IterableSource generator, picked
 * by kind; kind is fixed at 1, so the generator path is the one taken. hasNext and next compute a
 * value lazily only when position is negative. Each value is passed to the source to get its
 * successor, and a null from the source ends iteration. next marks the value consumed, so the next
 * call computes a fresh one.
 */
package app.core

import java.util.NoSuchElementException

class GeneratorIterator(source: IterableSource) : Iterator<Any?> {

    private val source: Any = source
    private val kind: Int = 1

    // -2: not started, -1: value consumed, 0: finished, 1: value ready
    private var position: Int = -2
    /**
     * Holds the last generated value on the generator path, or the cached entry iterator on the
     * map path.
     */
    private var next: Any? = null

    private fun entries(): Iterator<*> {
        if (next == null) {
            next = (source as OrderedMap).map.entries.iterator()
        }
        return next as Iterator<*>
    }

    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> {
                val pos = this.position
                val hasRemainingEntries = pos > 0 && pos <= (source as OrderedMap).index.size
                hasRemainingEntries || this.entries().hasNext()
            }
            else -> {
                if (position < 0) {
                    computeNext()
                }
                position == 1
            }
        }
    }

    override fun next(): Any? {
        return when (kind) {
            0 -> {
                return if (this.entries().hasNext()) {
                    this.entries().next()
                } else {
                    --position
                    (source as OrderedMap).index[position]
                }
            }
            else -> {
                if (position < 0) {
                    computeNext()
                }
                // Position 0 means the source returned null, so the sequence is finished.
                if (position == 0) {
                    throw NoSuchElementException()
                }
                val currentVal = next
                position = -1
                return currentVal
            }
        }
    }

    fun computeNext() {
        val generator = source as IterableSource
        // The first call (position -2) asks for initialValue; later calls (position -1) pass the
        // previous value, e.g. A then nextValue(A).
        val value = if (position == -2) {
            generator.initialValue()
        } else {
            // Non-null here, because position -1 is set only after a non-null value was handed
            // out.
            generator.nextValue(next!!)
        }
        next = value
        position = if (value == null) 0 else 1
    }

    /**
     * Removal is not supported
     */
    fun remove() {
        when (kind) {
            0 -> throw UnsupportedOperationException()
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
