package app.core;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Supplies the main thread coroutine dispatcher, backed by the Android main looper.
 */
public final class MainLooperDispatcherFactory implements DispatcherFactory {
    @Override
    public int getPriority() {
        // This is Integer.MAX_VALUE / 2, so this factory outranks ordinary factories yet still
        // lets others rank above it.
        return 1073741823;
    }

    @Override
    public String getHint() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }

    @Override
    public MainDispatcher createDispatcher(List allFactories) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            // Fails early with a clear message where no main looper exists.
            throw new IllegalStateException("The main looper is not available");
        }
        return new HandlerMainDispatcher(HandlerFactory.create(mainLooper));
    }
}
