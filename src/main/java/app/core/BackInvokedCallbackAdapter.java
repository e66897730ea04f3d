/*
 * Adapts the platform's back-animation callback to four callbacks fixed at construction: start and
 * progress events are wrapped as BackEventCompat and handed to the two Function1s, while invoke
 * and cancel carry no event and call getValue on the two ValueSuppliers. The adapter keeps no
 * other state.
 */
package app.core;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the anonymous OnBackAnimationCallback that
 * androidx.activity.OnBackPressedDispatcher.Api34Impl.createOnBackAnimationCallback builds (private
 * in androidx.activity): hands each platform back event on to the four callbacks.
 */
public final class BackInvokedCallbackAdapter implements OnBackAnimationCallback {
    /**
     * Both receive a wrapped event; the result of invoke is discarded.
     */
    private final Function1 onBackStarted;
    private final Function1 onBackProgressed;
    private final ValueSupplier onBackInvoked;
    private final ValueSupplier onBackCancelled;

    public BackInvokedCallbackAdapter(Function1 onBackStarted, Function1 onBackProgressed, ValueSupplier onBackInvoked, ValueSupplier onBackCancelled) {
        this.onBackStarted = onBackStarted;
        this.onBackProgressed = onBackProgressed;
        this.onBackInvoked = onBackInvoked;
        this.onBackCancelled = onBackCancelled;
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        // A new BackEventCompat wraps each platform event as it arrives.
        onBackStarted.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        onBackProgressed.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackInvoked() {
        // getValue runs only for its effect; its return value is dropped.
        onBackInvoked.getValue();
    }

    @Override
    public void onBackCancelled() {
        onBackCancelled.getValue();
    }
}
