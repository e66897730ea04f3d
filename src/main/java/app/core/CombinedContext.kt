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
    /**
     * Each node's element is checked before its left side, so the newest matching element is
     * returned.
     */
    override fun <E : CoroutineContextElement> get(key: CoroutineContext.Key<E>): E? {
        var cc = this
        while (true) {
            val get = cc.element.get(key)
            if (get != null) return get
            val next = cc.left
            // The innermost non-combined context ends the walk and answers the lookup itself.
            if (next !is CombinedContext) return next.get(key)
            cc = next
        }
    }

    /**
     * The left side is folded first, so operation sees elements oldest first.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext2 {
        val current = element
        val existing = current.get(key)
        val rest = left
        // A matching element is dropped by returning the remaining left side.
        if (existing != null) return rest
        val shrunk = rest.minusKey(key)
        return when {
            // Returning this when nothing was removed avoids rebuilding the chain.
            shrunk === rest -> this
            // If only this element is left, it is returned without a wrapper.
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
        var size = 2
        var cc: CombinedContext = other
        while (true) {
            val next = cc.left
            if (next !is CombinedContext) break
            size++
            cc = next
        }
        var cc2: CombinedContext = this
        var size2 = 2
        while (true) {
            val next = cc2.left
            if (next !is CombinedContext) break
            size2++
            cc2 = next
        }
        if (size2 != size) return false
        var cc3: CombinedContext = this
        var last: CoroutineContext2
        while (true) {
            val element = cc3.element
            if (other.get(element.key) != element) return false
            last = cc3.left
            if (last !is CombinedContext) break
            cc3 = last
        }
        // The non-combined tail of the chain is treated as an element and looked up like the rest.
        val element2 = last as CoroutineContextElement
        return other.get(element2.key) == element2
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("", ElementJoiner.instance) + "]"
}
