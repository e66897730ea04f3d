package app.core;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

/**
 * One listener class covers two cases, chosen by kind. Kind 0 forwards to the Chip's internal
 * listener if one is set. Any other kind passes the new checked state to a Callback.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((InternalListenerChip) this.target).onCheckedChangeListenerInternal;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
            default:
                Function1 callback = (Function1) this.target;
                KotlinHelpers.checkParameterNotNull(callback, "$onToggle");
                callback.invoke(Boolean.valueOf(z));
                return;
        }
    }
}
