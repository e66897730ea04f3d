package app.core;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.ui.SavedTextsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 opens the edit dialog for the item. Any other kind asks for confirmation before clearing
 * the slot.
 */
public final class SavedTextsCallback extends Lambda implements Function1 {
    public final int kind;
    public final SavedTextsActivity activity;

    public SavedTextsCallback(final SavedTextsActivity savedTextsActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = savedTextsActivity;
    }

    /**
     * Both kinds go through onItemSelected; the kind is checked there.
     */
    @Override
    public final Object invoke(Object obj) {
        SavedText items = (SavedText) obj;
        switch (this.kind) {
            case 0:
                onItemSelected(items);
                return Unit.INSTANCE;
            default:
                onItemSelected(items);
                return Unit.INSTANCE;
        }
    }

    public final void onItemSelected(final SavedText items) {
        int i = this.kind;
        final SavedTextsActivity savedTextsActivity = this.activity;
        switch (i) {
            case 0:
                // A null item is rejected before any dialog is built.
                Checks.requireParam(items, "it");
                savedTextsActivity.showEditDialog(items);
                break;
            default:
                Checks.requireParam(items, "it");
                String string = savedTextsActivity.getString(R.string.saved_clear_slot);
                Checks.requireValue(string, "getString(...)");
                // The clear action is attached only to the OK button, so nothing is cleared unless
                // the user confirms. The cancel button gets no action here.
                SettingsActionLambda settingsActionLambda = new SettingsActionLambda(activity, 8, items);
                AlertBuilder alertBuilder = new AlertBuilder(savedTextsActivity);
                ((AlertParams) alertBuilder.params).message = string;
                alertBuilder.setPositiveButton(R.string.ok, new DialogClickListener(2, settingsActionLambda));
                alertBuilder.addCancelButton();
                alertBuilder.show();
                break;
        }
    }
}
