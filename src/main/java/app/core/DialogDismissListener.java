package app.core;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Forwards dismiss events to the owner's dialog, if it has one.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHost dialogOwner;

    public DialogDismissListener(DialogHost dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        // The owner's dialog is read at dismiss time. If it is null, nothing is forwarded. The
        // owner receives its own dialog, not dialogInterface.
        Dialog dialog = this.dialogOwner.dialog;
        if (dialog != null) {
            this.dialogOwner.onDismiss(dialog);
        }
    }
}
