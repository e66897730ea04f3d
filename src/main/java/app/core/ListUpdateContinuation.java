package app.core;

import java.util.List;

/**
 * Coroutine step that sets owner's list to the given one and then notifies.
 */
public final class ListUpdateContinuation extends SuspendBlock implements TwoArgFunction {
    public Object pendingList;
    public final ListStore owner;

    public ListUpdateContinuation(ListStore listStore, Resumable continuation) {
        super(2, continuation);
        this.owner = listStore;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        // Each call makes a fresh continuation carrying the list, so calls keep no state from one
        // another.
        ListUpdateContinuation listUpdateContinuation = new ListUpdateContinuation(this.owner, continuation);
        listUpdateContinuation.pendingList = obj;
        return listUpdateContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the step at once with Unit; it never suspends.
        ListUpdateContinuation listUpdateContinuation = (ListUpdateContinuation) create((List) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        listUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value holds a failure, before touching the store.
        Helpers.throwOnFailure(obj);
        List list = (List) this.pendingList;
        ListStore listStore = this.owner;
        // The list is assigned before the notification so listeners see the new list.
        listStore.currentList = list;
        ListStore.notifyUpdated(listStore);
        return UnitValue.INSTANCE;
    }
}
