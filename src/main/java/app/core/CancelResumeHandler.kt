/*
 * Cancels a continuation when this handler fires, and first settles the reusable slot if the
 * continuation is reusable. invoke simply forwards to cancel. For a reusable continuation,
 * compare-and-set loops on DispatchingContinuation.reusableState either store the cause or clear
 * the slot. Only then does continuation.cancel run. A continuation that is not reusable also has
 * detachChild called afterwards.
 */
package app.core

import kotlinx.coroutines.internal.REUSABLE_CLAIMED

class CancelResumeHandler(val continuation: ResumableContinuation) : CancelHandler() {
    override operator fun invoke(cause: Throwable?) {
        cancel(cause)
    }

    override fun cancel(cause: Throwable?) {
        val state = state
        // The cause is worked out once from the handler's state and is used both for the slot and
        // for the cancel call.
        val cancelled = continuation.cancellationCause(state)
        if (continuation.isReusable()) {
            val dispatching = continuation.delegate as DispatchingContinuation
            // A claimed continuation keeps the cause for later; otherwise its slot is cleared and it is cancelled now.
            claimLoop@ while (true) {
                val updater = DispatchingContinuation.reusableState
                val slot = updater.get(dispatching)
                val claimed = REUSABLE_CLAIMED
                if (slot == claimed) {
                    // Retries only while the slot still holds the claimed marker; if the slot
                    // changes, the outer loop reads it again and takes another branch.
                    do {
                        if (updater.compareAndSet(
                                dispatching,
                                claimed,
                                cancelled
                            )
                        ) {
                            // Returning here leaves the cause stored in the slot and skips
                            // continuation.cancel below.
                            return
                        }
                    } while (updater.get(dispatching) === claimed)
                } else if (slot is Throwable) {
                    // A Throwable already in the slot means a cause was recorded earlier, so
                    // nothing more is done here.
                    return
                } else {
                    do {
                        if (updater.compareAndSet(
                                dispatching,
                                slot,
                                null
                            )
                        ) {
                            // Control reaches the cancel call below only after the slot has been
                            // cleared to null.
                            break@claimLoop
                        }
                    } while (updater.get(dispatching) === slot)
                }
            }
        }
        continuation.cancel(cancelled)
        if (!continuation.isReusable()) {
            continuation.detachChild()
        }
    }
}
