package app.core

/**
 * Stands in for kotlinx.coroutines.flow.DistinctFlowImpl (private in kotlinx.coroutines) as
 * TransformFlow uses it: the key of a value, and whether two keys count as the same.
 */
class DistinctFilter(
    private val keySelector: (Any?) -> Any?,
    private val areEquivalent: (Any?, Any?) -> Boolean,
) {
    /**
     * The key of each value is computed by the given keySelector on every call.
     */
    fun keyOf(value: Any?): Any? = keySelector(value)

    /**
     * The old key comes first and the new one second, which matters when areEquivalent is not
     * symmetric.
     */
    fun sameKey(old: Any?, new: Any?): Any = areEquivalent(old, new)
}
