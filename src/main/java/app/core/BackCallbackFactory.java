package app.core;

import android.window.OnBackInvokedCallback;

/**
 * Singleton factory that wraps four back-gesture callbacks into a platform OnBackInvokedCallback.
 */
public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback createOnBackCallback(Callback onBackStarted, Callback onBackProgressed, ValueSupplier onBackInvoked, ValueSupplier onBackCancelled) {
        // All four callbacks are required; a null one fails here instead of later during a back
        // gesture.
        KotlinSupport.checkParameterNotNull(onBackStarted, "onBackStarted");
        KotlinSupport.checkParameterNotNull(onBackProgressed, "onBackProgressed");
        KotlinSupport.checkParameterNotNull(onBackInvoked, "onBackInvoked");
        KotlinSupport.checkParameterNotNull(onBackCancelled, "onBackCancelled");
        return new BackInvokedCallbackAdapter(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
