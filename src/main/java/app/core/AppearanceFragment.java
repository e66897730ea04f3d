package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.zalleria.keyboard.R;

/** The appearance page: the keyboard's background colour, and the link to the theme store. */
public final class AppearanceFragment extends RepoFragment {
    /** The colour chooser's swatches, after its first one, which is no colour (the theme's background). */
    public static final int[] backgroundColors = {
            0xFF000000, 0xFF212121, 0xFF37474F, 0xFF1A237E, 0xFF0D47A1, 0xFF006064, 0xFF1B5E20,
            0xFF33691E, 0xFF3E2723, 0xFF4A148C, 0xFF880E4F, 0xFFB71C1C, 0xFFE65100, 0xFFF5F5F5};

    /**
     * The card is rebuilt from settings each time, so the label always shows the saved colour or,
     * with none, appr_bg_none.
     */
    @Override
    public final void bindContent(LinearLayout layout, KeyboardSettings settings) {
        Context context = requireContext();
        ViewGroup card = SettingsHelper.createCardLayout(context);
        layout.addView(card);
        Integer color = settings.getCustomBgColor();
        // Masking drops the alpha byte so the label has six hex digits, e.g. 0xFF1A237E shows
        // #1A237E.
        String colorLabel = color == null ? getString(R.string.appr_bg_none) : String.format("#%06X", color & 0xFFFFFF);
        card.addView(SettingsHelper.createSettingRow(context, getString(R.string.appr_bg_color), null, colorLabel, null, true,
                new SettingsActionLambda(this, 2, settings), 20));
        card.addView(SettingsHelper.createDivider(context));
        card.addView(SettingsHelper.createSettingRow(context, getString(R.string.appr_theme_store), getString(R.string.appr_theme_store_sub), null,
                null, true, new SettingsActionLambda(context, 3, this), 24));
    }
}
