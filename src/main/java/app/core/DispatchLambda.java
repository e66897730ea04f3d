/*
 * Two-argument function whose branch is chosen by kind. Kind 0 forwards a key and an action to the
 * TypaImeService target's onKeyEvent and returns Unit. Any other kind treats the call as one step
 * of a count over coroutine context elements, with a SafeCollector as the target. Both fields are
 * final, so an instance always takes the same branch.
 */
package app.core;

import ir.zalleria.keyboard.core.TypaImeService;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class DispatchLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object target;

    public DispatchLambda(int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                KeyDef key = (KeyDef) first;
                KeyAction action = (KeyAction) second;
                // Both arguments are checked for null first, so onKeyEvent never receives a null
                // key or action.
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(action, "action");
                ((TypaImeService) target).onKeyEvent(key, action);
                return Unit.INSTANCE;
            }
            default: {
                // Counts matching context elements; emissions must come from the collecting job or its scoped children.
                int count = ((Number) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                // The element stored under the same key in the collector's context is what each
                // emission element is compared with.
                CoroutineContext.Element collectElement = ((SafeCollector) target).collectContext.get(key);
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionParent = (Job) element;
                    // The loop climbs from the emitting job through ScopeCoroutine parents and
                    // stops at the collecting job or at a job of another type. For example, a
                    // ScopeCoroutine whose parent is the collecting job stops after one step and
                    // passes the check.
                    while (true) {
                        Job parent = null;
                        if (emissionParent == null) {
                            emissionParent = null;
                            break;
                        }
                        if (emissionParent == collectJob || !(emissionParent instanceof ScopeCoroutine)) {
                            break;
                        }
                        JobSupport job = (JobSupport) emissionParent;
                        parent = job.getParent();
                        emissionParent = parent;
                    }
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A Job element adds one only if the collector has a job, so the count stays
                    // unchanged when the collecting context has none.
                    return collectJob != null ? count + 1 : count;
                }
                // Any other element adds one only if it is the very same instance; a mismatch
                // returns Integer.MIN_VALUE instead of a count.
                return element != collectElement ? Integer.MIN_VALUE : count + 1;
            }
        }
    }
}
