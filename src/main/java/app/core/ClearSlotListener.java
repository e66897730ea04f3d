package app.core;

import android.content.DialogInterface;

import ir.zalleria.keyboard.ui.SavedTextsActivity;

/**
 * The edit dialog's clear-slot button: hands the text to the saved texts callback of the same
 * kind (1: ask before clearing the slot).
 */
public final class ClearSlotListener implements DialogInterface.OnClickListener {
    public final SavedTextsActivity activity;
    public final int kind;
    public final SavedText saved;

    public ClearSlotListener(SavedTextsActivity activity, int kind, SavedText saved) {
        this.activity = activity;
        this.kind = kind;
        this.saved = saved;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A new callback of this kind per click; which is not used, so every button wired to this
        // acts the same.
        new SavedTextsCallback(activity, kind).onItemSelected(saved);
    }
}
