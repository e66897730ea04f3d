package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.zalleria.keyboard.R;

/**
 * Builds three cards: smart bar switches, the customize row, and the delete-words row.
 */
public final class KeyboardSettingsFragment extends RepoFragment {
    public static final int $stable;

    static {
        $stable = 0;
    }

    @Override
    public final void bindContent(final LinearLayout linearLayout, final KeyboardSettings keyboardPreferences) {
        // A null settings object is rejected before any view is added.
        Checks.requireParam(keyboardPreferences, "settings");
        final Context context = requireContext();
        final ViewGroup createCardLayout = SettingsHelper.createCardLayout(context);
        linearLayout.addView(createCardLayout);
        final String l = this.getString(R.string.sb_enabled);
        Checks.requireValue(l, "getString(...)");
        // Each switch starts from the current setting. The SmartBarToggle index picks which
        // setting it updates, so a moved row must keep its own index.
        final View switchRow = SettingsHelper.createSwitchRow(context, l, null, keyboardPreferences.isSmartBarEnabled(), new SmartBarToggle(this, 0));
        createCardLayout.addView(switchRow);
        // Dividers go only between rows inside a card, never after the last row.
        createCardLayout.addView(SettingsHelper.createDivider(context));
        final String l2 = this.getString(R.string.sb_match_theme);
        Checks.requireValue(l2, "getString(...)");
        final View switchRow2 = SettingsHelper.createSwitchRow(context, l2, null, keyboardPreferences.isSmartBarMatchesTheme(), new SmartBarToggle(this, 1));
        createCardLayout.addView(switchRow2);
        createCardLayout.addView(SettingsHelper.createDivider(context));
        final String l3 = this.getString(R.string.sb_right);
        Checks.requireValue(l3, "getString(...)");
        // Rows with a subtitle pass it in; the others pass null.
        final String l4 = this.getString(R.string.sb_right_sub);
        final View switchRow3 = SettingsHelper.createSwitchRow(context, l3, l4, keyboardPreferences.isSmartBarRight(), new SmartBarToggle(this, 2));
        createCardLayout.addView(switchRow3);
        createCardLayout.addView(SettingsHelper.createDivider(context));
        final String l5 = this.getString(R.string.sb_suggestions);
        Checks.requireValue(l5, "getString(...)");
        final View switchRow4 = SettingsHelper.createSwitchRow(context, l5, null, keyboardPreferences.isSuggestionsEnabled(), new SmartBarToggle(this, 3));
        createCardLayout.addView(switchRow4);
        createCardLayout.addView(SettingsHelper.createDivider(context));
        final String l6 = this.getString(R.string.sb_autocomplete);
        Checks.requireValue(l6, "getString(...)");
        final View switchRow5 = SettingsHelper.createSwitchRow(context, l6, null, keyboardPreferences.isAutoComplete(), new SmartBarToggle(this, 4));
        createCardLayout.addView(switchRow5);
        // The second card holds only the customize row. The third card holds only the delete-words
        // row.
        final ViewGroup createCardLayout2 = SettingsHelper.createCardLayout(context);
        linearLayout.addView(createCardLayout2);
        final String l7 = this.getString(R.string.sb_customize);
        Checks.requireValue(l7, "getString(...)");
        final String l8 = this.getString(R.string.sb_customize_sub);
        final View settingRow = SettingsHelper.createSettingRow(context, l7, l8, null, null, true, new SmartBarCustomizeAction(this, 0), 24);
        createCardLayout2.addView(settingRow);
        final ViewGroup createCardLayout3 = SettingsHelper.createCardLayout(context);
        linearLayout.addView(createCardLayout3);
        final String l9 = this.getString(R.string.sb_delete_words);
        Checks.requireValue(l9, "getString(...)");
        final String l10 = this.getString(R.string.sb_delete_words_sub);
        final View settingRow2 = SettingsHelper.createSettingRow(context, l9, l10, null, null, false, new SettingsActionLambda(context, 9, this), 56);
        createCardLayout3.addView(settingRow2);
    }

}
