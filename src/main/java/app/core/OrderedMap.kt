package app.core

/**
 * Stands in for the package-private SmallSortedMap of androidx.datastore.preferences.protobuf, as
 * GeneratorIterator's descending-entry branch reads it: the overflow entries in descending order
 * ([map]) and the sorted entry array ([index]).
 */
class OrderedMap(
    val map: Map<Any?, Any?>,
    val index: List<Any?>,
)
