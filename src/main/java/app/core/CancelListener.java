package app.core;

import android.content.DialogInterface;

import ir.zalleria.keyboard.ui.ClipEditActivity;

/** A cancelled clip edit dialog (back or outside touch) ends the activity without saving. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final ClipEditActivity activity;

    public CancelListener(ClipEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Finishing is all cancel does, so the edited text is never saved on this path.
        activity.finish();
    }
}
