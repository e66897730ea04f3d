/*
 * Dialog button handler for a theme in the store. An owned theme is applied at once; otherwise,
 * when the theme has a SKU, the handler shows a purchasing toast and starts a PurchaseFlowTask in
 * the activity's lifecycle scope.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.ui.ThemeStoreActivity;

public final class ThemeApplyClickListener implements DialogInterface.OnClickListener {
    public final ThemeStoreActivity activity;
    public final boolean isOwned;
    public final KeyboardTheme theme;

    public ThemeApplyClickListener(boolean isOwned, ThemeStoreActivity themeStoreActivity, KeyboardTheme keyboardTheme) {
        this.isOwned = isOwned;
        this.activity = themeStoreActivity;
        this.theme = keyboardTheme;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ThemeStoreActivity activity = this.activity;
        KeyboardTheme theme = this.theme;
        if (this.isOwned) {
            activity.applyTheme(theme);
            return;
        }
        String str = theme.sku;
        // A theme that is not owned and has no SKU gets no action at all.
        if (str != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, R.string.store_purchasing, 0).show();
            KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(activity), (scope, continuation) -> new PurchaseFlowTask(activity, str, theme).run(continuation));
        }
    }

}
