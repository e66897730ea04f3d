/*
 * Dismiss listener that calls the owning DialogFragment's onDismiss with the fragment's current
 * dialog rather than with the DialogInterface it receives, and does nothing when the fragment has
 * no dialog.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Forwards dismiss events to the owner's dialog, if it has one.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment dialogOwner;

    public DialogDismissListener(DialogFragment dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        Dialog dialog = this.dialogOwner.getDialog();
        if (dialog != null) {
            this.dialogOwner.onDismiss(dialog);
        }
    }
}
