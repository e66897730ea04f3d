/*
 * Holds a coroutine context as a left-leaning chain, where each node pairs one element with the
 * rest of the context to its left. get walks from the newest element leftward. fold visits the
 * leftmost element first. minusKey rebuilds only the part of the chain that changes. equals
 * compares chain lengths and then looks up each element in the other context, so element order
 * does not matter.
 */
package app.core

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element as CoroutineContextElement
import kotlin.coroutines.CoroutineContext as CoroutineContext2
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContextElement,
    val left: CoroutineContext2
) : CoroutineContext2, Serializable {
    override fun <E : CoroutineContextElement> get(key: CoroutineContext.Key<E>): E? {
        var node = this
        while (true) {
            val found = node.element.get(key)
            if (found != null) return found
            val next = node.left
            // The tail is not a combined node, so its own get ends the search.
            if (next !is CombinedContext) return next.get(key)
            node = next
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext2 {
        val current = element
        val existing = current.get(key)
        val rest = left
        // A match in this node removes it, and the left part is returned unchanged.
        if (existing != null) return rest
        val shrunk = rest.minusKey(key)
        return when {
            // Nothing was removed further left, so this node is reused instead of allocating a new
            // one.
            shrunk === rest -> this
            // When only this element remains, it stands alone instead of wrapping an empty
            // context.
            shrunk === EmptyCoroutineContext -> current
            else -> CombinedContext(current, shrunk)
        }
    }

    operator override fun plus(context: CoroutineContext2): CoroutineContext2 =
        super.plus(context)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Equal when both chains have the same length and every element of this one is found in the other.
        var otherSize = 2
        var otherNode: CombinedContext = other
        while (true) {
            val next = otherNode.left
            if (next !is CombinedContext) break
            otherSize++
            otherNode = next
        }
        var thisNode: CombinedContext = this
        var thisSize = 2
        while (true) {
            val next = thisNode.left
            if (next !is CombinedContext) break
            thisSize++
            thisNode = next
        }
        if (thisSize != otherSize) return false
        var node: CombinedContext = this
        var last: CoroutineContext2
        while (true) {
            val element = node.element
            if (other.get(element.key) != element) return false
            last = node.left
            if (last !is CombinedContext) break
            node = last
        }
        // The tail is treated as a single Element and checked like the others.
        val tail = last as CoroutineContextElement
        return other.get(tail.key) == tail
    }

    /**
     * The result works out to the sum of all element hashes, so it does not depend on order, which
     * matches equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("", ElementJoiner.instance) + "]"
}
