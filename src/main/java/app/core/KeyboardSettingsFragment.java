/*
 * Builds the keyboard's smart bar settings screen in bindContent by adding three cards to the
 * given layout in order. The first card has five switch rows separated by dividers, the second has
 * one customize row and the third has one delete-words row. Each title is read from a string
 * resource and each switch starts from the matching KeyboardSettings getter. Each handler is a
 * SmartBarToggle, SmartBarCustomizeAction or SettingsActionLambda, and an integer kind selects
 * what it does.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.zalleria.keyboard.R;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardSettingsFragment extends RepoFragment {
    public static final int $stable;

    static {
        $stable = 0;
    }

    @Override
    public final void bindContent(final LinearLayout layout, final KeyboardSettings settings) {
        // Only settings is checked for null; layout is used directly and throws
        // NullPointerException on the first addView if it is null.
        Intrinsics.checkNotNullParameter(settings, "settings");
        final Context context = requireContext();
        final ViewGroup smartBarCard = SettingsHelper.createCardLayout(context);
        layout.addView(smartBarCard);
        final String enabledTitle = this.getString(R.string.sb_enabled);
        Intrinsics.checkNotNullExpressionValue(enabledTitle, "getString(...)");
        // The SmartBarToggle kinds 0 to 4 follow the order of the rows built here: enabled, match
        // theme, right, suggestions, autocomplete. Reordering the rows without changing the kinds
        // would pair titles with the wrong handlers.
        final View enabledRow = SettingsHelper.createSwitchRow(context, enabledTitle, null, settings.isSmartBarEnabled(), new SmartBarToggle(this, 0));
        smartBarCard.addView(enabledRow);
        smartBarCard.addView(SettingsHelper.createDivider(context));
        final String matchThemeTitle = this.getString(R.string.sb_match_theme);
        Intrinsics.checkNotNullExpressionValue(matchThemeTitle, "getString(...)");
        final View matchThemeRow = SettingsHelper.createSwitchRow(context, matchThemeTitle, null, settings.isSmartBarMatchesTheme(), new SmartBarToggle(this, 1));
        smartBarCard.addView(matchThemeRow);
        smartBarCard.addView(SettingsHelper.createDivider(context));
        final String rightTitle = this.getString(R.string.sb_right);
        Intrinsics.checkNotNullExpressionValue(rightTitle, "getString(...)");
        // The subtitles are not null-checked like the titles; the other switch rows pass null in
        // this position.
        final String rightSubtitle = this.getString(R.string.sb_right_sub);
        final View rightRow = SettingsHelper.createSwitchRow(context, rightTitle, rightSubtitle, settings.isSmartBarRight(), new SmartBarToggle(this, 2));
        smartBarCard.addView(rightRow);
        smartBarCard.addView(SettingsHelper.createDivider(context));
        final String suggestionsTitle = this.getString(R.string.sb_suggestions);
        Intrinsics.checkNotNullExpressionValue(suggestionsTitle, "getString(...)");
        final View suggestionsRow = SettingsHelper.createSwitchRow(context, suggestionsTitle, null, settings.isSuggestionsEnabled(), new SmartBarToggle(this, 3));
        smartBarCard.addView(suggestionsRow);
        smartBarCard.addView(SettingsHelper.createDivider(context));
        final String autoCompleteTitle = this.getString(R.string.sb_autocomplete);
        Intrinsics.checkNotNullExpressionValue(autoCompleteTitle, "getString(...)");
        final View autoCompleteRow = SettingsHelper.createSwitchRow(context, autoCompleteTitle, null, settings.isAutoComplete(), new SmartBarToggle(this, 4));
        smartBarCard.addView(autoCompleteRow);
        final ViewGroup customizeCard = SettingsHelper.createCardLayout(context);
        layout.addView(customizeCard);
        final String customizeTitle = this.getString(R.string.sb_customize);
        Intrinsics.checkNotNullExpressionValue(customizeTitle, "getString(...)");
        final String customizeSubtitle = this.getString(R.string.sb_customize_sub);
        // This row differs from the delete-words row only in its boolean argument (true here,
        // false there) and its final integer (24 here, 56 there).
        final View customizeRow = SettingsHelper.createSettingRow(context, customizeTitle, customizeSubtitle, null, null, true, new SmartBarCustomizeAction(this, 0), 24);
        customizeCard.addView(customizeRow);
        final ViewGroup deleteWordsCard = SettingsHelper.createCardLayout(context);
        layout.addView(deleteWordsCard);
        final String deleteWordsTitle = this.getString(R.string.sb_delete_words);
        Intrinsics.checkNotNullExpressionValue(deleteWordsTitle, "getString(...)");
        final String deleteWordsSubtitle = this.getString(R.string.sb_delete_words_sub);
        // SettingsActionLambda kind 9 receives both the context and this fragment;
        // SavedTextsCallback uses kind 8 of the same class for its item.
        final View deleteWordsRow = SettingsHelper.createSettingRow(context, deleteWordsTitle, deleteWordsSubtitle, null, null, false, new SettingsActionLambda(context, 9, this), 56);
        deleteWordsCard.addView(deleteWordsRow);
    }

}
