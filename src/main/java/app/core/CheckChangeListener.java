/*
 * Forwards a CompoundButton check change to one of two receivers chosen by kind. Kind 0 goes to
 * the internal listener held by an InternalListenerChip; any other kind goes to a Function1 that
 * receives the new checked state.
 */
package app.core;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged. The type of target must match it, or the cast there
     * fails.
     */
    public final int kind;
    public final Object target;

    public CheckChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                CompoundButton.OnCheckedChangeListener internalListener = ((InternalListenerChip) this.target).onCheckedChangeListenerInternal;
                // Nothing happens when the chip has no internal listener set.
                if (internalListener != null) {
                    internalListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            default:
                Function1 callback = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback, "$onToggle");
                // The state is boxed because Function1 takes an Object argument.
                callback.invoke(Boolean.valueOf(isChecked));
                return;
        }
    }
}
