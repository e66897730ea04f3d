/*
 * Guards a single cancel-listener handoff, with both methods sharing the lock on this object.
 * cancel marks the gate done once and runs the current listener outside the lock. setListener
 * waits for any such call to finish, and runs a newly set listener at once if cancellation has
 * already happened.
 */
package app.core;

import androidx.core.os.CancellationSignal.OnCancelListener;

public final class ListenerGate {
    public boolean cancelInProgress;
    public boolean done;
    public OnCancelListener listener;

    public final void cancel() {
        OnCancelListener listener;
        synchronized (this) {
            // Only the first cancel proceeds; later calls return without invoking anything.
            if (this.done) {
                return;
            }
            this.done = true;
            this.cancelInProgress = true;
            listener = this.listener;
        }
        // The listener runs without the lock held so it can call back into this object. The flag
        // is cleared and waiters are woken even if it throws, before the exception is rethrown.
        if (listener != null) {
            try {
                listener.onCancel();
            } catch (Throwable e) {
                synchronized (this) {
                    this.cancelInProgress = false;
                    notifyAll();
                }
                throw e;
            }
        }
        synchronized (this) {
            this.cancelInProgress = false;
            notifyAll();
        }
    }

    public final void setListener(OnCancelListener listener) {
        synchronized (this) {
            // wait until a running cancel() has finished notifying its listener
            while (this.cancelInProgress) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            // The new listener runs only when the gate is already cancelled and the listener is
            // non-null, again outside the lock.
            if (!this.done || listener == null) {
                return;
            }
        }
        listener.onCancel();
    }
}
