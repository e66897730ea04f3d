package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for androidx.lifecycle.ClassesInfoCache.CallbackInfo (package-private in lifecycle): the
 * {@code @OnLifecycleEvent} methods of one observer class, by event.
 */
public final class CallbackTable {
    public final HashMap<Lifecycle.Event, List<Method>> handlersByEvent = new HashMap<>();

    /**
     * Calls each handler on target, last one first. A handler takes no argument, the owner, or the
     * owner and the event.
     */
    public static void invokeHandlers(List handlers, LifecycleOwner source, Lifecycle.Event event, Object target) {
        // No methods for this event: nothing is called.
        if (handlers == null) {
            return;
        }
        // Backwards: lookup adds a class's own methods after its superclass's, so a class's own
        // methods run first.
        for (int i = handlers.size() - 1; i >= 0; i--) {
            Method method = (Method) handlers.get(i);
            try {
                switch (method.getParameterCount()) {
                    case 0:
                        method.invoke(target);
                        break;
                    case 1:
                        method.invoke(target, source);
                        break;
                    // Any count above one is given both the owner and the event.
                    default:
                        method.invoke(target, source, event);
                        break;
                }
            } catch (InvocationTargetException e) {
                // Rethrows with the handler's own exception as cause, not the reflection wrapper.
                throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
