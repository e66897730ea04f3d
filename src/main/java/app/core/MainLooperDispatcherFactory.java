/*
 * Supplies the coroutines Main dispatcher backed by the Android main looper. createDispatcher
 * wraps the looper in a Handler created with the async flag set to true, inside a HandlerContext.
 * It throws IllegalStateException if no main looper exists.
 */
package app.core;

import android.os.Looper;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class MainLooperDispatcherFactory implements MainDispatcherFactory {
    @Override
    public int getLoadPriority() {
        // Coroutines uses the factory with the highest load priority. This value is half of
        // Integer.MAX_VALUE.
        return 1073741823;
    }

    @Override
    public String hintOnError() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }

    @Override
    public MainCoroutineDispatcher createDispatcher(List allFactories) {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        return new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
    }
}
