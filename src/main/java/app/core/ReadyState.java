/*
 * Coroutine job state that counts as active and incomplete and serves as its own node list, since
 * getList returns this.
 */
package app.core;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;

public final class ReadyState extends LockFreeLinkedListHead implements IncompleteState {
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final ReadyState getList() {
        return this;
    }

    @Override
    public final boolean isRemoved() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
