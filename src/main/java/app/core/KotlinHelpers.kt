@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The two Kotlin runtime calls that Java cannot make directly: launch with its default context and
 * start, and Result.exceptionOrNull.
 */
object KotlinHelpers {
    /**
     * The block becomes a suspend receiver lambda, which is a Function2 of receiver and
     * Continuation, so the cast holds.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)

    /**
     * A failed Result holds a Result.Failure; any other value is a success and gives null.
     */
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? Result.Failure)?.exception
}
