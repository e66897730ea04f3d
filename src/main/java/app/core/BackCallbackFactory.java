/*
 * Builds platform back-gesture callbacks from four handler functions through one shared INSTANCE;
 * the factory only checks its arguments and hands them, in the same order, to a
 * BackInvokedCallbackAdapter.
 */
package app.core;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback createOnBackCallback(Function1 onBackStarted, Function1 onBackProgressed, ValueSupplier onBackInvoked, ValueSupplier onBackCancelled) {
        // Each handler is checked before construction, so a null argument fails here rather than
        // later, when the platform calls back.
        Intrinsics.checkNotNullParameter(onBackStarted, "onBackStarted");
        Intrinsics.checkNotNullParameter(onBackProgressed, "onBackProgressed");
        Intrinsics.checkNotNullParameter(onBackInvoked, "onBackInvoked");
        Intrinsics.checkNotNullParameter(onBackCancelled, "onBackCancelled");
        return new BackInvokedCallbackAdapter(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
