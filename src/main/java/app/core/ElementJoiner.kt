package app.core

import kotlin.coroutines.CoroutineContext

/**
 * Stands in for the private toString fold lambda of kotlin.coroutines.CombinedContext: joins the
 * elements with ", ".
 */
object ElementJoiner {
    /**
     * Folding elements A then B gives "" to "A" to "A, B". An empty acc marks the first element.
     */
    @JvmField
    val instance: (String, CoroutineContext.Element) -> String =
        { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }
}
