package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Stands in for kotlinx.coroutines.internal.DispatchedContinuation, whose slot for a reusable
 * cancellable continuation (and the updater of it) is private.
 */
class DispatchingContinuation {
    @Volatile
    @JvmField
    var reusableCancellableContinuation: Any? = null

    companion object {
        /**
         * There is one shared updater for all instances, so every compare-and-set on the slot goes
         * through it.
         */
        @JvmField
        val reusableState: AtomicReferenceFieldUpdater<DispatchingContinuation, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                DispatchingContinuation::class.java, Any::class.java, "reusableCancellableContinuation"
            )
    }
}
