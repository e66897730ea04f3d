/*
 * One-argument Kotlin lambda bound to a SavedTextsActivity that acts on the SavedText passed to
 * invoke. Kind 0 opens the activity's edit dialog for the item. Any other kind shows a
 * confirmation alert with the saved_clear_slot message, an OK button that wraps a clear action of
 * kind 8 for the item, and a cancel button.
 */
package app.core;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.ui.SavedTextsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SavedTextsCallback extends Lambda implements Function1 {
    public final int kind;
    public final SavedTextsActivity activity;

    public SavedTextsCallback(final SavedTextsActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-SavedText argument fails this cast with ClassCastException; a null passes the cast
        // and is then rejected by the null check in onItemSelected.
        SavedText item = (SavedText) value;
        switch (this.kind) {
            case 0:
                onItemSelected(item);
                return Unit.INSTANCE;
            default:
                onItemSelected(item);
                return Unit.INSTANCE;
        }
    }

    public final void onItemSelected(final SavedText item) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "it");
                activity.showEditDialog(item);
                break;
            default:
                Intrinsics.checkNotNullParameter(item, "it");
                String message = activity.getString(R.string.saved_clear_slot);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // The clear action is only built here; it is given to the OK button through a
                // DialogClickListener of kind 2 instead of being run directly.
                SettingsActionLambda clearAction = new SettingsActionLambda(activity, 8, item);
                AlertBuilder alertBuilder = new AlertBuilder(activity);
                alertBuilder.params.message = message;
                alertBuilder.setPositiveButton(R.string.ok, new DialogClickListener(2, clearAction));
                alertBuilder.addCancelButton();
                alertBuilder.show();
                break;
        }
    }
}
