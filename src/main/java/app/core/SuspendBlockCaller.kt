/*
 * Invokes the stored suspend block on the stored value and returns its result.
 */
package app.core

class SuspendBlockCaller(
    private val value: Any?,
    private val block: suspend (Any?) -> Any?
) {
    suspend fun run(): Any? =
        block(value)
}
