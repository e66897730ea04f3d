package app.core;

import ir.zalleria.keyboard.core.TypaImeService;

public final class DispatchLambda extends LambdaBase implements Function2 {
    public final int kind;
    public final Object target;

    public DispatchLambda(int i, Object obj) {
        super(2);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                KeyboardKey key = (KeyboardKey) o;
                KeyAction action = (KeyAction) o1;
                CommonUtils.checkNotNullParameter(key, "key");
                CommonUtils.checkNotNullParameter(action, "action");
                ((TypaImeService) target).onKeyEvent(key, action);
                return Unit.a;
            }
            default: {
                // Counts matching context elements; emissions must come from the collecting job or its scoped children.
                int count = ((Number) o).intValue();
                ContextElement element = (ContextElement) o1;
                ContextKey key = element.getKey();
                ContextElement collectElement = ((CheckedCollector) target).collectContext.get(key);
                if (key == ContextKeys.JOB) {
                    CoroutineJob collectJob = (CoroutineJob) collectElement;
                    CoroutineJob emissionParent = (CoroutineJob) element;
                    // Walks up from the emitting job through scoped coroutines until it reaches
                    // the collecting job, a non-scoped job, or null.
                    while (true) {
                        CoroutineJob parent = null;
                        if (emissionParent == null) {
                            emissionParent = null;
                            break;
                        }
                        if (emissionParent == collectJob || !(emissionParent instanceof ScopedCoroutine)) {
                            break;
                        }
                        JobBase job = (JobBase) emissionParent;
                        ChildJobHandle handle = (ChildJobHandle) JobBase.PARENT_HANDLE.get(job);
                        if (handle != null) {
                            parent = handle.getParent();
                        }
                        emissionParent = parent;
                    }
                    // If the walk did not end on the collecting job, the emission came from
                    // another coroutine, so it fails.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // The job element counts only when the collector actually has a job.
                    return collectJob != null ? count + 1 : count;
                }
                // Any element that differs from the collector's marks a mismatch with
                // Integer.MIN_VALUE, and the caller checks the total against the size of the
                // collector's context.
                return element != collectElement ? Integer.MIN_VALUE : count + 1;
            }
        }
    }
}
