/*
 * Builds a settings screen for swipe gestures, popup keys, typing, letter case and the default
 * input language. bindContent adds five cards to the given layout. It reads each current value
 * from KeyboardSettings to label a row, set a switch or place a slider. Each row also gets a
 * handler: a SwitchListener numbered per row, a SettingsActionLambda, a SwipeChooser or a
 * LanguageChooser. swipeActionLabel and languageLabel turn stored ids and languages into the text
 * the rows show.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.zalleria.keyboard.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class PerformanceSettingsPage extends RepoFragment {
    /**
     * Fourteen swipe action ids. swipeActionLabel has a case for every id here except "none",
     * which falls to its default label. asList wraps the array, so the list has a fixed size.
     */
    public static final List swipeActions = ArraysKt.asList(new String[]{"none", "cursor_left", "cursor_right", "select_all", "copy", "paste", "clipboard", "saved_texts", "numbers", "emoji", "calculator", "date", "symbols", "translate"});

    /**
     * Only FA, EN, KU and AR have labels. Any other language throws NoWhenBranchMatchedException, and a null
     * language throws NullPointerException from the switch.
     */
    public final String languageLabel(Language language) {
        int idRes;
        switch (language) {
            case FA:
                idRes = R.string.lang_fa;
                break;
            case EN:
                idRes = R.string.lang_en;
                break;
            case KU:
                idRes = R.string.lang_ku;
                break;
            case AR:
                idRes = R.string.lang_ar;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The check throws on a null result, so a label is never returned as null.
        String label = getString(idRes);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        return label;
    }

    /**
     * "none" and any unknown non-null id fall to the swipe_none label, so an id outside
     * swipeActions shows as no action instead of failing. A null id throws NullPointerException,
     * because a Java string switch calls hashCode on it.
     */
    public final String swipeActionLabel(String id) {
        int idRes;
        switch (id) {
            case "cursor_left":
                idRes = R.string.swipe_cursor_left;
                break;
            case "cursor_right":
                idRes = R.string.swipe_cursor_right;
                break;
            case "select_all":
                idRes = R.string.swipe_select_all;
                break;
            case "copy":
                idRes = R.string.swipe_copy;
                break;
            case "paste":
                idRes = R.string.swipe_paste;
                break;
            case "clipboard":
                idRes = R.string.swipe_clipboard;
                break;
            case "saved_texts":
                idRes = R.string.swipe_saved_texts;
                break;
            case "emoji":
                idRes = R.string.swipe_emoji;
                break;
            case "numbers":
                idRes = R.string.swipe_numbers;
                break;
            case "calculator":
                // The calculator, translate, date and symbols actions reuse the smart bar button
                // strings instead of swipe_ strings.
                idRes = R.string.smartbar_btn_calculator;
                break;
            case "translate":
                idRes = R.string.smartbar_btn_translate;
                break;
            case "date":
                idRes = R.string.smartbar_btn_date;
                break;
            case "symbols":
                idRes = R.string.smartbar_btn_symbols;
                break;
            default:
                idRes = R.string.swipe_none;
                break;
        }
        String label = getString(idRes);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        return label;
    }

    /**
     * title is the row title and actionId the current action id. The row shows the label for
     * actionId, and the chooser receives both along with the listener passed in.
     */
    public final LinearLayout createSwipeRow(String title, String actionId, SwitchListener switchListener) {
        Context context = requireContext();
        // The value column shows the label for actionId, and the subtitle and the argument after
        // the value are null. The SwipeChooser gets the action id, context, title, this page and
        // the listener.
        return SettingsHelper.createSettingRow(context, title, null, swipeActionLabel(actionId), null, false, new SwipeChooser(actionId, context, title, this, switchListener), 52);
    }

    @Override
    public final void bindContent(LinearLayout content, KeyboardSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Context context = requireContext();
        ViewGroup swipeCard = SettingsHelper.createCardLayout(context);
        String swipeHeader = getString(R.string.perf_swipe);
        Intrinsics.checkNotNullExpressionValue(swipeHeader, "getString(...)");
        content.addView(SettingsHelper.createSectionHeader(context, swipeHeader));
        content.addView(swipeCard);
        String swipeUpTitle = getString(R.string.perf_swipe_up);
        Intrinsics.checkNotNullExpressionValue(swipeUpTitle, "getString(...)");
        // SwitchListener numbers run 3 to 6 for the up, down, left and right swipe rows. They run
        // 7 to 9 for precise typing, double tap and the double tap window, and 0 to 2 for the
        // three case rows. So each number from 0 to 9 is used exactly once on this page.
        swipeCard.addView(createSwipeRow(swipeUpTitle, settings.getSwipeUpAction(), new SwitchListener(this, 3)));
        swipeCard.addView(SettingsHelper.createDivider(context));
        String swipeDownTitle = getString(R.string.perf_swipe_down);
        Intrinsics.checkNotNullExpressionValue(swipeDownTitle, "getString(...)");
        swipeCard.addView(createSwipeRow(swipeDownTitle, settings.getSwipeDownAction(), new SwitchListener(this, 4)));
        swipeCard.addView(SettingsHelper.createDivider(context));
        String swipeLeftTitle = getString(R.string.perf_swipe_left);
        Intrinsics.checkNotNullExpressionValue(swipeLeftTitle, "getString(...)");
        swipeCard.addView(createSwipeRow(swipeLeftTitle, settings.getSwipeLeftAction(), new SwitchListener(this, 5)));
        swipeCard.addView(SettingsHelper.createDivider(context));
        String swipeRightTitle = getString(R.string.perf_swipe_right);
        Intrinsics.checkNotNullExpressionValue(swipeRightTitle, "getString(...)");
        swipeCard.addView(createSwipeRow(swipeRightTitle, settings.getSwipeRightAction(), new SwitchListener(this, 6)));
        ViewGroup popupKeysCard = SettingsHelper.createCardLayout(context);
        content.addView(popupKeysCard);
        String popupKeysTitle = getString(R.string.perf_popup_keys);
        Intrinsics.checkNotNullExpressionValue(popupKeysTitle, "getString(...)");
        // Unlike the other setting rows, this one shows a subtitle and no current value, and it
        // passes true where the others pass false. Its handler is a SettingsActionLambda numbered
        // 7, separate from SwitchListener 7.
        popupKeysCard.addView(SettingsHelper.createSettingRow(context, popupKeysTitle, getString(R.string.perf_popup_keys_sub), null, null, true, new SettingsActionLambda(this, context, 7), 24));
        ViewGroup typingCard = SettingsHelper.createCardLayout(context);
        content.addView(typingCard);
        String preciseTitle = getString(R.string.perf_precise);
        Intrinsics.checkNotNullExpressionValue(preciseTitle, "getString(...)");
        typingCard.addView(SettingsHelper.createSwitchRow(context, preciseTitle, getString(R.string.perf_precise_sub), settings.isPreciseTyping(), new SwitchListener(this, 7)));
        typingCard.addView(SettingsHelper.createDivider(context));
        String doubleTapTitle = getString(R.string.perf_double_tap);
        Intrinsics.checkNotNullExpressionValue(doubleTapTitle, "getString(...)");
        typingCard.addView(SettingsHelper.createSwitchRow(context, doubleTapTitle, null, settings.isDoubleTapKeys(), new SwitchListener(this, 8)));
        typingCard.addView(SettingsHelper.createDivider(context));
        String doubleTapWindowTitle = getString(R.string.perf_double_tap_window);
        Intrinsics.checkNotNullExpressionValue(doubleTapWindowTitle, "getString(...)");
        // The slider receives the constants 150, 500 and 25 together with the stored double tap
        // window value and the MILLIS formatter.
        typingCard.addView(SettingsHelper.createSliderRow(context, doubleTapWindowTitle, 150.0f, 500.0f, settings.getDoubleTapWindowMs(), 25.0f, ValueFormatter.MILLIS, new SwitchListener(this, 9)));
        ViewGroup caseCard = SettingsHelper.createCardLayout(context);
        content.addView(caseCard);
        String mixedCaseTitle = getString(R.string.perf_mixed_case);
        Intrinsics.checkNotNullExpressionValue(mixedCaseTitle, "getString(...)");
        caseCard.addView(SettingsHelper.createSwitchRow(context, mixedCaseTitle, null, settings.isMixedCaseTyping(), new SwitchListener(this, 0)));
        caseCard.addView(SettingsHelper.createDivider(context));
        String capitalizeFirstTitle = getString(R.string.perf_capitalize_first);
        Intrinsics.checkNotNullExpressionValue(capitalizeFirstTitle, "getString(...)");
        caseCard.addView(SettingsHelper.createSwitchRow(context, capitalizeFirstTitle, null, settings.isCapitalizeFirst(), new SwitchListener(this, 1)));
        caseCard.addView(SettingsHelper.createDivider(context));
        String autoReturnTitle = getString(R.string.perf_auto_return);
        Intrinsics.checkNotNullExpressionValue(autoReturnTitle, "getString(...)");
        caseCard.addView(SettingsHelper.createSwitchRow(context, autoReturnTitle, null, settings.isAutoReturnFromSymbols(), new SwitchListener(this, 2)));
        ViewGroup languageCard = SettingsHelper.createCardLayout(context);
        content.addView(languageCard);
        String defaultInputTitle = getString(R.string.perf_default_input);
        Intrinsics.checkNotNullExpressionValue(defaultInputTitle, "getString(...)");
        // LanguageChooser receives the whole settings object rather than one value. languageLabel
        // throws for a default language other than FA, EN, KU or AR, which makes this whole
        // binding fail.
        languageCard.addView(SettingsHelper.createSettingRow(context, defaultInputTitle, null, languageLabel(settings.getDefaultLanguage()), null, false, new LanguageChooser(settings, context, this), 52));
    }
}
