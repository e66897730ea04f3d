/*
 * On invoke, builds one label per id in PerformanceSettingsPage.swipeActions through
 * page.swipeActionLabel, in the list's order, so dialog position i always stands for id i. It then
 * shows a single-choice dialog with the current id checked.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ir.zalleria.keyboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A swipe row of the typing page: a list of the swipe actions with the current one checked; the
 * picked action's id goes to listener.
 */
public final class SwipeChooser extends Lambda implements Function0 {
    public final String currentId;
    public final Context context;
    public final String title;
    public final PerformanceSettingsPage page;
    public final SwitchListener listener;

    public SwipeChooser(String currentId, Context context, String title, PerformanceSettingsPage page, SwitchListener listener) {
        super(0);
        this.currentId = currentId;
        this.context = context;
        this.title = title;
        this.page = page;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        int count = PerformanceSettingsPage.swipeActions.size();
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = page.swipeActionLabel((String) PerformanceSettingsPage.swipeActions.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, PerformanceSettingsPage.swipeActions.indexOf(currentId), (dialog, which) -> {
                    // which is the tapped position, mapped back through the same list to an id, so
                    // the listener gets the id, not the label; the dialog then closes. Cancel
                    // closes without calling the listener.
                    listener.invoke(PerformanceSettingsPage.swipeActions.get(which));
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
        return Unit.INSTANCE;
    }
}
