package app.core;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.ui.SavedTextsActivity;

/**
 * Once the add/edit dialog is shown, its save button gets this handler, so an empty text keeps the
 * dialog open with an error on the content field. Otherwise the text is saved (a new row when
 * saved is null) and the dialog closes.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final EditText titleEdit;
    public final EditText contentEdit;
    public final AlertDialog dialog;
    public final SavedText saved;
    public final SavedTextsActivity activity;

    public DialogShowListener(EditText titleEdit, EditText contentEdit, AlertDialog dialog, SavedText saved, SavedTextsActivity activity) {
        this.titleEdit = titleEdit;
        this.contentEdit = contentEdit;
        this.dialog = dialog;
        this.saved = saved;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The listener is replaced after show because AlertDialog's own button handler always
        // closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
            // The title is trimmed, while the content is saved as typed, spaces and all.
            String title = titleEdit.getText().toString().trim();
            String content = contentEdit.getText().toString();
            // Content made only of whitespace counts as empty.
            if (content.trim().isEmpty()) {
                contentEdit.setError(activity.getString(R.string.saved_content_required));
                return;
            }
            KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                    (scope, continuation) -> new SaveTextCoroutine(saved, activity, title, content).run(continuation));
            // The dialog closes at once; the save goes on in the activity's scope.
            dialog.dismiss();
        });
    }
}
