/*
 * Creates the coroutine Main dispatcher once, in a static initializer. It finds every
 * MainDispatcherFactory through ServiceLoader, picks the one with the highest load priority, and
 * asks it to create the dispatcher, passing the full factory list. The result is stored in
 * mainDispatcher. If there is no factory, or creation throws or returns null, class initialization
 * fails with an IllegalStateException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public abstract class MainDispatcherLoader {
    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        MainCoroutineDispatcher created = null;
        Throwable createError = null;
        String property = null;
        try {
            // A security manager may deny this read; the exception is swallowed and property stays
            // null.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator iterator = ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator();
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        IteratorWrapper iteratorWrapper = new IteratorWrapper(3, iterator);
        Sequence sequence = iteratorWrapper;
        // ConstrainedOnceSequence allows a single iteration. toList drains the service iterator
        // into a list, so the factories can be scanned for priority and also handed to
        // createDispatcher.
        List factories = SequencesKt.toList(!(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(iteratorWrapper) : sequence);
        // Pick the factory with the highest priority
        Iterator candidates = factories.iterator();
        Object chosen;
        // No factories at all leaves chosen null, which ends in the IllegalStateException below.
        if (!candidates.hasNext()) {
            chosen = null;
        } else {
            chosen = candidates.next();
            // With a single factory, no priorities are read and that factory is used.
            if (candidates.hasNext()) {
                int maxPriority = ((MainDispatcherFactory) chosen).getLoadPriority();
                do {
                    Object next = candidates.next();
                    int priority = ((MainDispatcherFactory) next).getLoadPriority();
                    // Strict less-than keeps the earliest factory on ties; for example, priorities
                    // 2, 5, 5 select the second factory.
                    if (maxPriority < priority) {
                        chosen = next;
                        maxPriority = priority;
                    }
                } while (candidates.hasNext());
            }
        }
        MainDispatcherFactory dispatcherFactory = (MainDispatcherFactory) chosen;
        found: {
            if (dispatcherFactory != null) {
                try {
                    created = dispatcherFactory.createDispatcher(factories);
                } catch (Throwable th) {
                    // A failing create is reported to the factory and becomes the cause of the
                    // missing-module exception below.
                    dispatcherFactory.hintOnError();
                    createError = th;
                }
                // A null result without an exception also reaches the throw, with a null cause.
                if (created != null) {
                    mainDispatcher = created;
                    break found;
                }
            }
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'", createError);
        }
    }
}
