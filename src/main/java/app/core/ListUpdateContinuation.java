package app.core;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that sets owner's list to the given one and then notifies.
 */
public final class ListUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object pendingList;
    public final ListStore owner;

    public ListUpdateContinuation(ListStore listStore, Continuation continuation) {
        super(2, continuation);
        this.owner = listStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a fresh continuation carrying the list, so calls keep no state from one
        // another.
        ListUpdateContinuation listUpdateContinuation = new ListUpdateContinuation(this.owner, continuation);
        listUpdateContinuation.pendingList = obj;
        return listUpdateContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the step at once with Unit; it never suspends.
        ListUpdateContinuation listUpdateContinuation = (ListUpdateContinuation) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        listUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed value holds a failure, before touching the store.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.pendingList;
        ListStore listStore = this.owner;
        // The list is assigned before the notification so listeners see the new list.
        listStore.currentList = list;
        ListStore.notifyUpdated(listStore);
        return Unit.INSTANCE;
    }
}
