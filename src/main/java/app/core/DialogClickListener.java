/*
 * A dialog button listener whose action depends on kind. Kind 0 finishes a ClipEditActivity. Kind
 * 1 passes the clicked index to a Function1 and then dismisses the dialog. Any other kind calls
 * getValue on a ValueSupplier for its effect.
 */
package app.core;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ir.zalleria.keyboard.ui.ClipEditActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The type of target must match kind, or the cast in that branch fails.
        switch (this.kind) {
            case 0:
                ClipEditActivity activity = (ClipEditActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                Function1 callback = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback, "$onPick");
                // which is the index of the chosen item or button. It is boxed for Function1 and
                // delivered before the dismiss.
                callback.invoke(Integer.valueOf(which));
                dialog.dismiss();
                return;
            default:
                ValueSupplier onYes = (ValueSupplier) this.target;
                Intrinsics.checkNotNullParameter(onYes, "$onYes");
                // The returned value is not used. The call is made only for its effect.
                onYes.getValue();
                return;
        }
    }
}
