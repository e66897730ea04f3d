/*
 * Builds, per observer class, a CallbackTable that maps each lifecycle event to its
 * @OnLifecycleEvent methods, and caches it for later lookups. A lookup first builds the
 * superclass's table, then adds the class's own annotated methods. The whole build runs under the
 * instance lock.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for androidx.lifecycle.ClassesInfoCache (package-private in lifecycle): builds, once per
 * observer class, the table of its {@code @OnLifecycleEvent} methods, superclass methods included.
 */
public final class CallbackCache {
    public static final CallbackCache INSTANCE = new CallbackCache();

    private final Map<Class<?>, CallbackTable> tables = new HashMap<>();

    private CallbackCache() {
    }

    @SuppressWarnings("deprecation")
    public synchronized CallbackTable lookup(Class<?> type) {
        CallbackTable table = tables.get(type);
        if (table != null) {
            return table;
        }
        table = new CallbackTable();
        Class<?> superclass = type.getSuperclass();
        if (superclass != null) {
            // The lists are copied so that adding this class's methods below leaves the
            // superclass's cached table unchanged. The recursive lookup re-enters the same lock,
            // which synchronized allows.
            for (Map.Entry<Lifecycle.Event, List<Method>> entry : lookup(superclass).handlersByEvent.entrySet()) {
                table.handlersByEvent.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
        }
        for (Method method : type.getDeclaredMethods()) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation == null) {
                continue;
            }
            method.setAccessible(true);
            // The class's own methods come after the inherited ones, so invokeHandlers, which
            // calls the last one first, runs them before the superclass's.
            table.handlersByEvent.computeIfAbsent(annotation.value(), event -> new ArrayList<>()).add(method);
        }
        tables.put(type, table);
        return table;
    }
}
