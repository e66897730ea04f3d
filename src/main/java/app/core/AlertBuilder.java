package app.core;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ir.zalleria.keyboard.R;

/**
 * AppCompat's AlertDialog.Builder whose params the callers fill in directly; create (and show,
 * which creates) hands the filled ones to the builder first.
 */
public class AlertBuilder extends AlertDialog.Builder {
    public final AlertParams params = new AlertParams();

    public AlertBuilder(Context context) {
        super(context);
        // getContext() is the builder's dialog-themed context, not necessarily the one passed in.
        params.context = getContext();
    }

    /** The cancel button, which only closes the dialog. */
    public AlertBuilder addCancelButton() {
        setNegativeButton(R.string.cancel, null);
        return this;
    }

    @Override
    public AlertDialog create() {
        // Only params that were set are applied, so a field left null does not replace what a
        // direct setX call already gave the builder.
        if (params.title != null) {
            setTitle(params.title);
        }
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.items != null) {
            // Both list modes report clicks to the same onClickListener.
            if (params.isSingleChoice) {
                setSingleChoiceItems(params.items, params.checkedItem, params.onClickListener);
            } else {
                setItems(params.items, params.onClickListener);
            }
        }
        if (params.positiveText != null) {
            setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.neutralButtonText != null) {
            setNeutralButton(params.neutralButtonText, params.neutralButtonListener);
        }
        return super.create();
    }
}
