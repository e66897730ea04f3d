package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/**
 * Two shared functions that narrow a coroutine context element to a CoroutineDispatcher or an
 * ExecutorCoroutineDispatcher, giving null otherwise.
 */
public final class TypeCastFunction extends Lambda implements Function1 {
    public static final TypeCastFunction asDispatcher;
    public static final TypeCastFunction asExecutorDispatcher;
    public final int type;

    static {
        asDispatcher = new TypeCastFunction(0);
        asExecutorDispatcher = new TypeCastFunction(1);
    }

    public TypeCastFunction(int type) {
        super(1);
        this.type = type;
    }

    @Override 
    public final Object invoke(Object obj) {
        // Type 0 accepts only CoroutineDispatcher, any other type only ExecutorCoroutineDispatcher;
        // non-matching elements give null.
        switch (this.type) {
            case 0:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                if (element instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) element;
                }
                return null;
            default:
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj;
                if (element2 instanceof ExecutorCoroutineDispatcher) {
                    return (ExecutorCoroutineDispatcher) element2;
                }
                return null;
        }
    }
}
