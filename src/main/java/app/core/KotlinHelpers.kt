@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Intrinsics

/**
 * The Kotlin runtime calls that the decompiled Java code makes, in one place, each handing on to the
 * Kotlin standard library, kotlinx.coroutines or AndroidX lifecycle.
 */
object KotlinHelpers {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    @JvmStatic
    fun checkNotNull(value: Any?) = Intrinsics.checkNotNull(value)

    @JvmStatic
    fun checkParameterNotNull(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

    @JvmStatic
    fun checkValueNotNull(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun throwUninitialized(property: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $property has not been initialized")

    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** Puts [prefix] before [text]. */
    @JvmStatic
    fun concat(text: String, prefix: String): String = prefix + text

    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.asList()

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun launch(scope: CoroutineScope, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)

    /** launch(scope, block) in its decompiled form: the context, start and mask are the defaults. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: Any?, start: Int, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        launch(scope, block)

    @JvmStatic
    fun createFailure(error: Throwable): Any = kotlin.createFailure(error)

    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? Result.Failure)?.exception
}
