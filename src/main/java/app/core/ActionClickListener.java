package app.core;

import android.view.View;

import ir.zalleria.keyboard.ui.SavedTextsActivity;

/**
 * Clicks of the saved texts screen: kind 0 is the toolbar's back arrow, which closes the screen;
 * kind 1 is the add button, which opens the dialog for a new text.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final SavedTextsActivity activity;
    public final int kind;

    public ActionClickListener(SavedTextsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 opens the dialog; the null argument means a new text rather than
        // an existing one.
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            default:
                activity.showEditDialog(null);
                return;
        }
    }
}
