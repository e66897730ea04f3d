package app.core;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import ir.zalleria.keyboard.ui.ClipEditActivity;

/**
 * Kind picks the action. Kind 0 finishes the activity. Kind 1 reports the clicked index to a
 * callback and then dismisses the dialog. Any other kind runs the supplier, and the click index is
 * ignored.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ClipEditActivity clipEditActivity = (ClipEditActivity) this.target;
                CommonUtils.checkNotNullParameter(clipEditActivity, "this$0");
                clipEditActivity.finish();
                return;
            case 1:
                Function1 callback = (Function1) this.target;
                CommonUtils.checkNotNullParameter(callback, "$onPick");
                callback.invoke(Integer.valueOf(i));
                dialogInterface.dismiss();
                return;
            default:
                ValueSupplier valueSupplier = (ValueSupplier) this.target;
                CommonUtils.checkNotNullParameter(valueSupplier, "$onYes");
                valueSupplier.getValue();
                return;
        }
    }
}
