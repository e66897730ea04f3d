/*
 * A coroutine step that receives a list, stores it as a SavedTextsPanelView's current list and
 * notifies that view. invoke builds a fresh step carrying the list and runs it at once. The step
 * never suspends, so the update finishes within the call.
 */
package app.core;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object pendingList;
    public final SavedTextsPanelView owner;

    public ListUpdateContinuation(SavedTextsPanelView owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object list, Continuation continuation) {
        ListUpdateContinuation step = new ListUpdateContinuation(this.owner, continuation);
        // Each created step carries its own list, so the receiving step only acts as a factory.
        step.pendingList = list;
        return step;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        ListUpdateContinuation step = (ListUpdateContinuation) create((List) list, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        step.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, before the view is touched.
        ResultKt.throwOnFailure(result);
        List list = (List) this.pendingList;
        SavedTextsPanelView store = this.owner;
        // The list is assigned before notifying so that the notification sees the new value.
        store.currentList = list;
        SavedTextsPanelView.notifyUpdated(store);
        return Unit.INSTANCE;
    }
}
